package carol.beautyselficamera.selfiecameraexpert.ui;

import android.os.Bundle;

import carol.beautyselficamera.selfiecameraexpert.model.FileImage;
import carol.beautyselficamera.selfiecameraexpert.R;
import carol.filter.magicfilter.utils.ICallBack;

import java.util.ArrayList;

/**
 * Runs when an image in the grid is tapped. The selection list is read as already updated, so this
 * only refreshes the strip and the title count.
 */
class PhotosFragment$MyICallBack1 implements ICallBack {
   final PhotosFragment fragment;
   final ArrayList list;

   PhotosFragment$MyICallBack1(PhotosFragment fragment, ArrayList list) {
      this.fragment = fragment;
      this.list = list;
   }

   @Override
   public void onResult(Object o) {
      FileImage fileImage = (FileImage)o;
      this.fragment.refreshSelectedView();
      if(this.fragment.imageAdapter.selectedImages.size() == 0) {
         ((GalleryActivity)this.fragment.getActivity()).getSupportActionBar().setTitle(R.string.gallery_title);
      } else {
         String format = this.fragment.getString(R.string.gallery_selected_count);
         ((GalleryActivity)this.fragment.getActivity()).getSupportActionBar().setTitle(String.format(format, this.fragment.imageAdapter.selectedImages.size()));
      }

      if(!this.fragment.multiSelect) {
         Bundle bundle = new Bundle();
         bundle.putInt("pos", PhotosFragment.findImageIndexFor(this.fragment, this.list, fileImage));
         bundle.putParcelableArrayList("list", this.list);
      } else if(this.fragment.selectionMode == 1) {
         this.fragment.confirmSelection();
      }

   }
}
