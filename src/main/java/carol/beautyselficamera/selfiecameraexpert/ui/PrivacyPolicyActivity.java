/*
 * Shows the privacy policy full-screen in a WebView with JavaScript on and the screen kept awake.
 * When AppStatus reports a connection it loads the online page; otherwise it loads the copy
 * bundled in assets and shows a connect-to-internet toast. The loading dialog is shown before each
 * load. PolicyWebViewClient.onPageFinished closes it, and the catch blocks close it if loadUrl
 * throws.
 */
package carol.beautyselficamera.selfiecameraexpert.ui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.Toast;

import carol.beautyselficamera.selfiecameraexpert.R;

public class PrivacyPolicyActivity extends Activity {
   ImageView backButton;
   ProgressDialog loadingDialog;
   WebView webView;

   @Override
   protected void onCreate(Bundle bundle) {
      super.onCreate(bundle);
      this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
      this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
      this.setContentView(R.layout.activity_privacy_policy);
      // Not cancelable, so only a finished page or a loadUrl exception closes it.
      this.loadingDialog = new ProgressDialog(this, ProgressDialog.THEME_DEVICE_DEFAULT_LIGHT);
      this.loadingDialog.setMessage("Please wait...");
      this.loadingDialog.setCancelable(false);
      this.backButton = this.findViewById(R.id.privacy_back);
      this.webView = this.findViewById(R.id.privacy_web);
      this.backButton.setOnClickListener(new PrivacyPolicyActivity$BackClickListener(this));
      this.webView.getSettings().setJavaScriptEnabled(true);
      // Set before any loadUrl so onPageFinished is in place to close the dialog.
      this.webView.setWebViewClient(new PrivacyPolicyActivity$PolicyWebViewClient(this, this));
      AppStatus appStatus = AppStatus.getInstance(this.getApplicationContext());
      if(appStatus.isOnline(this.getApplicationContext())) {
         this.loadingDialog.show();

         try {
            this.webView.loadUrl("http://docs.example/privacy_policy.html");
         } catch (Exception e) {
            this.loadingDialog.dismiss();
         }
      } else {
         this.loadingDialog.show();

         try {
            this.webView.loadUrl("file:///android_asset/Privacypolicy.html");
         } catch (Exception e) {
            this.loadingDialog.dismiss();
         }

         Toast.makeText(this.getApplicationContext(), "Please connect to internet! ", Toast.LENGTH_LONG).show();
      }
   }
}
