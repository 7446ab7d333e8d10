package carol.beautyselficamera.selfiecameraexpert.ui;

import carol.beautyselficamera.selfiecameraexpert.model.FileImage;
import carol.beautyselficamera.selfiecameraexpert.R;
import carol.filter.magicfilter.utils.ICallBack;

/**
 * Runs when an image is removed from the selected strip. The image is unmarked and dropped from
 * the selection, and the title shows the remaining count.
 */
class PhotosFragment$MyICallBack implements ICallBack {
   final PhotosFragment fragment;

   PhotosFragment$MyICallBack(PhotosFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public void onResult(Object o) {
      FileImage fileImage = (FileImage)o;
      fileImage.selected = false;
      this.fragment.imageAdapter.selectedImages.remove(fileImage);
      this.fragment.refreshSelectedView();
      if(this.fragment.imageAdapter.selectedImages.size() == 0) {
         ((GalleryActivity)this.fragment.getActivity()).getSupportActionBar().setTitle(R.string.gallery_title);
      } else {
         String format = this.fragment.getString(R.string.gallery_selected_count);
         ((GalleryActivity)this.fragment.getActivity()).getSupportActionBar().setTitle(String.format(format, this.fragment.imageAdapter.selectedImages.size()));
      }

      // selectionChanged is set before the notify so the image grid redraws its selection marks.
      this.fragment.imageAdapter.selectionChanged = true;
      this.fragment.imageAdapter.notifyDataSetChanged();
   }
}
