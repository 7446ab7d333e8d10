/*
 * Splash screen that checks storage and camera permissions and, only when all are granted, posts
 * LaunchRunnable on the handler to run three seconds later. Granting can happen at once in
 * onCreate or later in onRequestPermissionsResult. A denial shows a toast and closes the screen.
 * Back during the wait cancels the pending launch and ends the process.
 */
package carol.beautyselficamera.selfiecameraexpert.ui;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.WindowManager;
import android.widget.Toast;

import carol.beautyselficamera.selfiecameraexpert.R;

public class SplashPage extends Activity {
   Handler handler;
   Runnable launchTask;

   private void scheduleLaunch() {
      this.handler.postDelayed(this.launchTask, 3000L);
   }

   /**
    * Returns true below Android M or when all three are granted. Otherwise it starts a request
    * with code 201 and returns false, and onRequestPermissionsResult then decides whether to
    * launch.
    */
   boolean checkPermissions() {
      boolean granted = false;
      boolean writeDenied = false;
      if(ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
         writeDenied = true;
      }

      boolean readDenied = false;
      if(ContextCompat.checkSelfPermission(this, "android.permission.READ_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
         readDenied = true;
      }

      boolean cameraDenied = false;
      if(ContextCompat.checkSelfPermission(this, "android.permission.CAMERA") != PackageManager.PERMISSION_GRANTED) {
         cameraDenied = true;
      }

      // && binds tighter than ||, so this reads: below M, or none denied.
      if(Build.VERSION.SDK_INT < Build.VERSION_CODES.M || !writeDenied && !readDenied && !cameraDenied) {
         granted = true;
      } else {
         String[] permissions = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.CAMERA"};
         ActivityCompat.requestPermissions(this, permissions, 201);
      }

      return granted;
   }

   @Override
   public void onBackPressed() {
      try {
         // Removing the pending launch keeps MainActivity from opening after the user backs out
         // during the delay.
         this.handler.removeCallbacks(this.launchTask);
      } catch (Exception e) {
      }

      this.finish();
      // Ends the whole process, not just this activity.
      System.exit(0);
   }

   @Override
   protected void onCreate(Bundle bundle) {
      super.onCreate(bundle);
      this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
      this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
      this.setContentView(R.layout.activity_splash);
      this.handler = new Handler();
      this.launchTask = new SplashPage$LaunchRunnable(this);
      if(this.checkPermissions()) {
         this.scheduleLaunch();
      }

   }

   @Override
   protected void onPause() {
      super.onPause();
   }

   @Override
   public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
      switch(requestCode) {
      case 201:
         // All three results must be granted, in the order requested: write storage, read storage,
         // camera.
         if(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED && grantResults[2] == PackageManager.PERMISSION_GRANTED) {
            this.scheduleLaunch();
         } else {
            Toast.makeText(this, "Premission not granted", Toast.LENGTH_SHORT).show();
            this.finish();
         }
      default:
      }
   }
}
