/*
 * Opens Image_Activity for the tapped grid cell, passing that file's path as "imageID", then
 * finishes the gallery screen.
 */
package carol.beautyselficamera.selfiecameraexpert.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class Save_Images_ShowActivity$ImageClickListener implements AdapterView.OnItemClickListener {
   final Save_Images_ShowActivity activity;

   Save_Images_ShowActivity$ImageClickListener(Save_Images_ShowActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onItemClick(AdapterView parent, View view, int position, long id) {
      Context context = this.activity.getApplicationContext();
      Intent intent = new Intent(context, Image_Activity.class);
      // position indexes imagePaths, the same list MyImageAdpter was built from, so cell order and
      // path order match.
      String path = (String)this.activity.imagePaths.get(position);
      intent.putExtra("imageID", path);
      this.activity.startActivity(intent);
      this.activity.finish();
   }
}
