/*
 * ButterKnife binder for ProEdit: the constructor looks up each required view under the given root
 * and stores it in the matching ProEdit field, and unbind nulls those fields. The Utils lookups
 * throw when a required id is absent, naming the field in the message. The view types are checked
 * for all fields except imgCompare, which stays a plain View.
 */
package carol.beautyselficamera.selfiecameraexpert.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import carol.beautyselficamera.selfiecameraexpert.R;
import carol.filter.magicfilter.widget.MagicImageView;

public class ProEdit_ViewBinding implements Unbinder {
   protected ProEdit target;

   public ProEdit_ViewBinding(ProEdit target, View view) {
      this.target = target;
      target.magicImageView = Utils.findRequiredViewAsType(view, R.id.magic_image, "field 'magicImageView'", MagicImageView.class);
      target.rvFilters = Utils.findRequiredViewAsType(view, R.id.rv_filters, "field 'rvFilters'", RecyclerView.class);
      target.imgCompare = Utils.findRequiredView(view, R.id.img_compare, "field 'imgCompare'");
      target.tutorial = Utils.findRequiredViewAsType(view, R.id.tutorial, "field 'tutorial'", LinearLayout.class);
      target.imagearrow = Utils.findRequiredViewAsType(view, R.id.image_arrow, "field 'imagearrow'", ImageView.class);
   }

   @Override
   public void unbind() {
      ProEdit target = this.target;
      if(target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         this.target = null;
         target.magicImageView = null;
         target.rvFilters = null;
         target.imgCompare = null;
         target.tutorial = null;
         target.imagearrow = null;
      }
   }
}
