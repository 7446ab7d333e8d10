/*
 * Drives the picker screen end to end against a test media store. open() writes real PNG files and
 * fills a cursor that the registered provider hands back for any query. It then launches the
 * activity with the multi-select extras and waits until either the album grid or the empty view
 * appears. The tests tap cells through tap(), which idles the main looper around each click, and
 * check spans, bucket counts, the title, the selected strip, toasts and the result intent. Album
 * cells and picture cells share one RecyclerView and are told apart by the grid's span count.
 */
package carol.beautyselficamera.selfiecameraexpert.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import carol.beautyselficamera.selfiecameraexpert.R;
import carol.beautyselficamera.selfiecameraexpert.adapter.CustomImageSelectBucketAdapter;
import carol.beautyselficamera.selfiecameraexpert.adapter.CustomImageSelectSelectedAdapter;
import carol.beautyselficamera.selfiecameraexpert.model.FileImage;
import carol.beautyselficamera.selfiecameraexpert.model.GalleryBucket;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GalleryActivityTest {
    /**
     * Paths of every picture written, kept across open() calls within one test, so row ids keep
     * growing when a test opens the screen more than once.
     */
    private final ArrayList<String> paths = new ArrayList<>();

    /** The media store holds the named pictures, real files each; a1 is in album A, 1 in an album with no name. */
    private GalleryActivity open(int selectionMode, int minImageCount, String... names) throws Exception {
        // Columns use the media store's image column names; rows are added in argument order and
        // nothing reorders them, since the provider ignores the sort order.
        MatrixCursor cursor = new MatrixCursor(new String[]{"_id", "_display_name", "datetaken", "_data",
                "bucket_display_name", "_size", "width", "height", "bucket_id"});
        File dir = RuntimeEnvironment.getApplication().getCacheDir();
        for (String name : names) {
            File file = new File(dir, name + ".png");
            ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", file);
            paths.add(file.getPath());
            // The album name drops the last character and upper-cases the rest, so a2 gives A and
            // 1 gives an empty name. The bucket id is the first character's code, so a1 and a2
            // share an id while 1 gets its own.
            cursor.addRow(new Object[]{paths.size(), file.getName(), 0, file.getPath(), name.substring(0, name.length() - 1).toUpperCase(),
                    file.length(), 8, 8, (int) name.charAt(0)});
        }
        // Registers the provider under the media authority, which the media store's content URIs
        // use, and gives it this cursor.
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media").cursor = cursor;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GalleryActivity.class)
                .putExtra("multiSelect", true).putExtra("selectionMode", selectionMode).putExtra("minImageCount", minImageCount);
        GalleryActivity activity = Robolectric.buildActivity(GalleryActivity.class, intent).setup().get();
        // Polls for up to 500 rounds of 10 ms, about five seconds, until the album adapter is set
        // or the empty view shows. Each round runs main-looper tasks, so a load finished elsewhere
        // can post its result. If neither happens, the activity is returned anyway and later
        // asserts fail.
        for (int i = 0; i < 500 && list(activity).getAdapter() == null && activity.findViewById(R.id.files_no_items).getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return activity;
    }

    /** The media store: answers every query with the cursor it is given. */
    public static class MediaStoreProvider extends ContentProvider {
        /**
         * Set by open() after the provider is created; until then it is null, so a query before
         * that returns no cursor.
         */
        Cursor cursor;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    private static RecyclerView list(Activity activity) {
        return activity.findViewById(R.id.files_list);
    }

    private static void tap(RecyclerView view, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        // The holder exists only once the list has laid out that position. The idle before lets
        // pending layout run; without it this throws a NullPointerException. The idle after runs
        // anything the click posted.
        view.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens album A, the second cell, since the media store is read from its last row. */
    private static void openAlbumA(GalleryActivity activity) {
        tap(list(activity), 1);
    }

    @Test
    public void pickFromAnAlbumAndConfirm() throws Exception {
        GalleryActivity activity = open(0, 1, "a1", "a2", "b1");
        RecyclerView list = list(activity);
        // Two columns while albums are shown; this becomes four once an album is opened.
        assertEquals(2, ((GridLayoutManager) list.getLayoutManager()).getSpanCount());
        ArrayList buckets = ((CustomImageSelectBucketAdapter) list.getAdapter()).buckets;
        assertEquals("A", ((GalleryBucket) buckets.get(1)).name);
        assertEquals(2, ((GalleryBucket) buckets.get(1)).count);
        // With a1, a2, b1, album B comes first with one picture and A second with two, matching
        // the last-row-first reading.
        assertEquals(1, ((GalleryBucket) buckets.get(0)).count);

        openAlbumA(activity);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals(4, ((GridLayoutManager) list.getLayoutManager()).getSpanCount());
        tap(list, 0);
        tap(list, 1);
        assertEquals("2 selected", activity.getSupportActionBar().getTitle());
        RecyclerView strip = activity.findViewById(R.id.files_selected);
        assertEquals(View.VISIBLE, strip.getVisibility());
        assertEquals(2, strip.getAdapter().getItemCount());

        // Tapping a cell of the selected strip removes that picture from the selection.
        tap(strip, 0);
        assertEquals("1 selected", activity.getSupportActionBar().getTitle());
        assertEquals(1, strip.getAdapter().getItemCount());
        String kept = ((FileImage) ((CustomImageSelectSelectedAdapter) strip.getAdapter()).images.get(0)).path;

        shadowOf(activity).clickMenuItem(R.id.gallery_done);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // Only the remaining path comes back, under selected_images.
        assertEquals(Arrays.asList(kept), shadowOf(activity).getResultIntent().getStringArrayListExtra("selected_images"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void confirmNeedsEnoughPicturesUnlessOneTapConfirms() throws Exception {
        GalleryActivity activity = open(0, 2, "a1", "a2", "b1");
        // With minImageCount 2, confirming with nothing picked gives one message and confirming
        // with one picked gives another naming the count. Neither sets a result or finishes the
        // screen.
        shadowOf(activity).clickMenuItem(R.id.gallery_done);
        assertEquals("Please select at least one photo", ShadowToast.getTextOfLatestToast());
        openAlbumA(activity);
        tap(list(activity), 0);
        shadowOf(activity).clickMenuItem(R.id.gallery_done);
        assertEquals("Please select at least 2 photos", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getResultIntent());
        assertFalse(activity.isFinishing());

        // In selection mode 1, a single tap on a picture returns the result at once, without the
        // done item.
        activity = open(1, 1, "a1", "a2", "b1");
        openAlbumA(activity);
        tap(list(activity), 0);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backGoesToAlbumsThenClearsTheSelectionThenLeaves() throws Exception {
        GalleryActivity activity = open(0, 1, "a1", "a2", "b1");
        openAlbumA(activity);
        tap(list(activity), 0);
        // The first back leaves the album for the two-column album grid and keeps the pick. The
        // second clears the selection and hides the strip. Only the third finishes.
        activity.onBackPressed();
        assertEquals(2, ((GridLayoutManager) list(activity).getLayoutManager()).getSpanCount());
        assertEquals("1 selected", activity.getSupportActionBar().getTitle());
        activity.onBackPressed();
        assertEquals("Select photos", activity.getSupportActionBar().getTitle());
        assertEquals(View.GONE, activity.findViewById(R.id.files_selected).getVisibility());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());

        // With an empty store, the first back finishes straight away.
        activity = open(0, 1);
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void onlyAdjacentPicturesOfAnAlbumShareABucket() throws Exception {
        GalleryActivity activity = open(0, 1, "a1", "b1", "a2");
        // a1, b1, a2 gives three buckets, because A is split by the B row between its rows.
        assertEquals(3, list(activity).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, open(0, 1).findViewById(R.id.files_no_items).getVisibility());
        // The unnamed album of 1 counts as its own bucket beside A.
        assertEquals(2, list(open(0, 1, "a1", "1")).getAdapter().getItemCount());
    }
}
