package carol.beautyselficamera.selfiecameraexpert.ui;

import carol.beautyselficamera.selfiecameraexpert.model.GalleryBucket;
import carol.filter.magicfilter.utils.ICallBack;

/**
 * Opens the tapped bucket by showing its images in the grid.
 */
class PhotosFragment$MyICallBack2 implements ICallBack {
   final PhotosFragment fragment;

   PhotosFragment$MyICallBack2(PhotosFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public void onResult(Object o) {
      GalleryBucket bucket = (GalleryBucket)o;
      PhotosFragment.showImagesFor(this.fragment, bucket.images);
   }
}
