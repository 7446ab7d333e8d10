/*
 * Posted by SplashPage once permissions are in place: opens MainActivity with a slide-in animation
 * and finishes the splash so Back does not return to it.
 */
package carol.beautyselficamera.selfiecameraexpert.ui;

import android.content.Intent;

import carol.beautyselficamera.selfiecameraexpert.R;

class SplashPage$LaunchRunnable implements Runnable {
   final SplashPage page;

   SplashPage$LaunchRunnable(SplashPage page) {
      this.page = page;
   }

   @Override
   public void run() {
      Intent intent = new Intent(this.page, MainActivity.class);
      this.page.startActivity(intent);
      this.page.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
      this.page.finish();
   }
}
