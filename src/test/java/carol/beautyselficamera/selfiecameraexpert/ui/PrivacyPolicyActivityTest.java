/*
 * Checks that the policy screen loads the hosted page when a network is active, showing a loading
 * dialog until the page finishes. With no network it falls back to the bundled asset page and
 * shows a toast. The back button finishes the screen.
 */
package carol.beautyselficamera.selfiecameraexpert.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.webkit.WebView;

import carol.beautyselficamera.selfiecameraexpert.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PrivacyPolicyActivityTest {
    @Test
    public void onlineLoadsThePolicyUrlAndOfflineTheBundledPage() throws Exception {
        PrivacyPolicyActivity online = Robolectric.buildActivity(PrivacyPolicyActivity.class).setup().get();
        WebView web = online.findViewById(R.id.privacy_web);
        assertEquals("http://docs.example/privacy_policy.html", shadowOf(web).getLastLoadedUrl());
        // The latest dialog is the loading one the activity opened before the page load.
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        // Calls the activity's own WebView client as the page would on finishing, and that call
        // must dismiss the dialog.
        shadowOf(web).getWebViewClient().onPageFinished(web, "http://docs.example/privacy_policy.html");
        assertFalse(loading.isShowing());

        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network info, the second screen takes the offline path.
        shadowOf(manager).setActiveNetworkInfo(null);
        PrivacyPolicyActivity offline = Robolectric.buildActivity(PrivacyPolicyActivity.class).setup().get();
        assertEquals("file:///android_asset/Privacypolicy.html", shadowOf((WebView) offline.findViewById(R.id.privacy_web)).getLastLoadedUrl());
        assertEquals("Please connect to internet! ", ShadowToast.getTextOfLatestToast());
        // Opening the asset throws if the bundled page is missing, so this also proves the
        // fallback exists.
        offline.getAssets().open("Privacypolicy.html").close();
        offline.findViewById(R.id.privacy_back).performClick();
        assertTrue(offline.isFinishing());
    }
}
