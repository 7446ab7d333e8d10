/*
 * Sends taps on the saved-images back button to the activity's back handling.
 */
package carol.beautyselficamera.selfiecameraexpert.ui;

import android.view.View;

class Save_Images_ShowActivity$BackClickListener implements View.OnClickListener {
   final Save_Images_ShowActivity activity;

   Save_Images_ShowActivity$BackClickListener(Save_Images_ShowActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View view) {
      this.activity.onBackPressed();
   }
}
