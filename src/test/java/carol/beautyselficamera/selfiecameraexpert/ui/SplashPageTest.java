/*
 * Checks the splash screen. With the three permissions granted, it waits three seconds on the main
 * looper, then starts home and finishes. Without them, it asks with request code 201, and a single
 * denied result shows a toast, finishes and never starts home.
 */
package carol.beautyselficamera.selfiecameraexpert.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SplashPageTest {
    private static final String[] PERMISSIONS = {"android.permission.WRITE_EXTERNAL_STORAGE",
            "android.permission.READ_EXTERNAL_STORAGE", "android.permission.CAMERA"};

    @Test
    public void grantedPermissionsOpenHomeAfterThreeSeconds() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
        SplashPage splash = Robolectric.buildActivity(SplashPage.class).setup().get();
        // At 2.9 seconds nothing has started yet; the next 100 ms reach 3.0 seconds and home
        // starts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertNull(shadowOf(splash).peekNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void deniedPermissionShowsToastAndFinishes() {
        SplashPage splash = Robolectric.buildActivity(SplashPage.class).setup().get();
        assertEquals(201, shadowOf(splash).getLastRequestedPermission().requestCode);
        shadowOf(splash).getNextStartedActivity(); // the permission dialog
        // 0 means granted and -1 means denied, so one denial among three is enough to refuse.
        splash.onRequestPermissionsResult(201, PERMISSIONS, new int[]{0, -1, 0});
        assertEquals("Premission not granted", ShadowToast.getTextOfLatestToast());
        assertTrue(splash.isFinishing());
        // Runs the three seconds the granted path waits, proving no delayed launch was queued.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertNull(shadowOf(splash).getNextStartedActivity());
    }
}
