/*
 * WebView client for the privacy page: it closes the activity's loading dialog when a page
 * finishes and shows the error text in a toast when a load fails.
 */
package carol.beautyselficamera.selfiecameraexpert.ui;

import android.app.Activity;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

class PrivacyPolicyActivity$PolicyWebViewClient extends WebViewClient {
   final PrivacyPolicyActivity activity;
   /**
    * Used only for the error toast; PrivacyPolicyActivity passes itself for both fields.
    */
   private final Activity context;

   PrivacyPolicyActivity$PolicyWebViewClient(PrivacyPolicyActivity activity, Activity context) {
      this.activity = activity;
      this.context = context;
   }

   @Override
   public void onPageFinished(WebView view, String url) {
      this.activity.loadingDialog.dismiss();
      super.onPageFinished(view, url);
   }

   @Override
   public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
      Toast.makeText(this.context, description, Toast.LENGTH_SHORT).show();
   }
}
