package carol.beautyselficamera.selfiecameraexpert.ui;

import android.content.Intent;

import carol.beautyselficamera.selfiecameraexpert.R;

/**
 * Opens MainActivity and finishes the splash so back doesn't return to it.
 */
class SplashPage$LaunchRunnable implements Runnable {
   final SplashPage page;

   SplashPage$LaunchRunnable(SplashPage page) {
      this.page = page;
   }

   @Override
   public void run() {
      SplashPage splashPage = this.page;
      Intent intent = new Intent(this.page, MainActivity.class);
      splashPage.startActivity(intent);
      this.page.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
      this.page.finish();
   }
}
