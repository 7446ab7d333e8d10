/*
 * Checks the saved-pictures grid. openAndLoad() starts the screen and waits for its loading dialog
 * to close. The first test checks that PNGs in the app's Pictures folder are listed, that cells
 * get their bitmaps, and that tapping one opens the viewer with its path and finishes the grid.
 * The second checks that a missing folder is created and leaves the grid without an adapter.
 */
package carol.beautyselficamera.selfiecameraexpert.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Looper;
import android.widget.GridView;
import android.widget.ImageView;

import carol.beautyselficamera.selfiecameraexpert.R;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SavedPicturesTest {
    /**
     * The folder the screen scans and creates, under the public Pictures directory of the test's
     * external storage.
     */
    private final File folder = new File(Environment.getExternalStoragePublicDirectory("Pictures"), "SelfiCamera");

    private static Save_Images_ShowActivity openAndLoad() throws InterruptedException {
        Save_Images_ShowActivity activity = Robolectric.buildActivity(Save_Images_ShowActivity.class).setup().get();
        // Assumes the activity showed a dialog; with none, getLatestDialog gives null and this
        // throws. Waits up to about five seconds, idling the main looper each round.
        for (int i = 0; i < 500 && ShadowDialog.getLatestDialog().isShowing(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        return activity;
    }

    @Test
    public void savedPicturesAreListedAndATapOpensTheViewer() throws Exception {
        folder.mkdirs();
        for (String name : new String[]{"one.png", "two.png"}) {
            ImageIO.write(new BufferedImage(8, 6, BufferedImage.TYPE_INT_RGB), "png", new File(folder, name));
        }
        Save_Images_ShowActivity activity = openAndLoad();
        GridView grid = activity.findViewById(R.id.saved_grid);
        assertEquals(2, grid.getAdapter().getCount());
        // Lays out the grid so its two child cells exist.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, grid.getChildCount());
        ImageView cell = (ImageView) grid.getChildAt(1);
        // Cell bitmaps arrive later than the adapter, so this polls until one is set.
        for (int i = 0; i < 500 && cell.getDrawable() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(8, ((BitmapDrawable) cell.getDrawable()).getBitmap().getWidth());

        String second = (String) grid.getAdapter().getItem(1);
        // Position 1 and id 1 select the second picture; the view argument is not needed here.
        grid.performItemClick(null, 1, 1);
        Intent viewer = shadowOf(activity).getNextStartedActivity();
        assertEquals(Image_Activity.class.getName(), viewer.getComponent().getClassName());
        assertEquals(second, viewer.getStringExtra("imageID"));
        // Opening the viewer also finishes the grid screen.
        assertTrue(activity.isFinishing());

        // Builds the viewer from the intent the grid sent, so the viewer must decode the path
        // passed as imageID.
        Image_Activity image = Robolectric.buildActivity(Image_Activity.class, viewer).setup().get();
        ImageView view = image.findViewById(R.id.image_view);
        assertEquals(8, ((BitmapDrawable) view.getDrawable()).getBitmap().getWidth());
    }

    @Test
    public void missingFolderIsMadeAndTheGridStaysEmpty() throws Exception {
        Save_Images_ShowActivity activity = openAndLoad();
        assertTrue(folder.isDirectory());
        // With no files the adapter is never set, rather than set to an empty one.
        assertNull(((GridView) activity.findViewById(R.id.saved_grid)).getAdapter());
        activity.findViewById(R.id.saved_back).performClick();
        assertTrue(activity.isFinishing());
    }
}
