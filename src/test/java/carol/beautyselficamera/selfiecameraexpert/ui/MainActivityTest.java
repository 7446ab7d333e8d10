/*
 * Checks the home screen's routing. The saved-pictures and privacy buttons start their screens,
 * and the pick button starts the gallery for a result with multiSelect on. A RESULT_OK reply
 * carrying selected_images makes home start the editor with the same list. Each
 * getNextStartedActivity call pops one recorded intent, so the checks must follow the click order.
 */
package carol.beautyselficamera.selfiecameraexpert.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import carol.beautyselficamera.selfiecameraexpert.R;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void buttonsOpenTheirScreensAndPickedPhotosGoToTheEditor() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowActivity shadow = shadowOf(home);

        home.findViewById(R.id.home_saved_pictures).performClick();
        assertEquals(Save_Images_ShowActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        home.findViewById(R.id.home_privacy_policy).performClick();
        assertEquals(PrivacyPolicyActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());

        home.findViewById(R.id.home_pick_photos).performClick();
        ShadowActivity.IntentForResult picker = shadow.getNextStartedActivityForResult();
        assertEquals(GalleryActivity.class.getName(), picker.intent.getComponent().getClassName());
        assertTrue(picker.intent.getBooleanExtra("multiSelect", false));

        ArrayList<String> paths = new ArrayList<>(Arrays.asList("/a.jpg", "/b.jpg"));
        // Delivers the reply to home's result handling for the picker intent, as the gallery would
        // on confirm; home starts the editor intent from there.
        shadow.receiveResult(picker.intent, Activity.RESULT_OK, new Intent().putStringArrayListExtra("selected_images", paths));
        Intent editor = shadow.getNextStartedActivity();
        assertEquals(ProEdit.class.getName(), editor.getComponent().getClassName());
        assertEquals(paths, editor.getStringArrayListExtra("selected_images"));
    }
}
