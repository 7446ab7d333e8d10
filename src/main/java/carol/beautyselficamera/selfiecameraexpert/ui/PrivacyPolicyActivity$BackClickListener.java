/*
 * Sends taps on the privacy page's back button to the activity's usual back handling.
 */
package carol.beautyselficamera.selfiecameraexpert.ui;

import android.view.View;

class PrivacyPolicyActivity$BackClickListener implements View.OnClickListener {
   final PrivacyPolicyActivity activity;

   PrivacyPolicyActivity$BackClickListener(PrivacyPolicyActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View view) {
      this.activity.onBackPressed();
   }
}
