/*
 * Loads every photo from the device media store, keeps only files that exist and are non-empty,
 * groups them into folder buckets, and shows either a bucket grid or an image grid in the one
 * recyclerView it inherits from FilesBaseFragment. loadImages fills allImages and calls
 * buildBuckets, and showBuckets puts bucketAdapter on the list. A bucket tap runs showImages for
 * that bucket. Image taps and removals from the horizontal selected strip come back through the
 * ICallBack classes to refreshSelectedView and the action bar title. The host must be a
 * GalleryActivity, which onCreate reads multiSelect and selectionMode from. confirmSelection
 * returns the chosen paths as the activity result, and handleBack steps back one screen at a time.
 */
package carol.beautyselficamera.selfiecameraexpert.ui;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import carol.beautyselficamera.selfiecameraexpert.adapter.CustomImageSelectAdapter;
import carol.beautyselficamera.selfiecameraexpert.adapter.CustomImageSelectBucketAdapter;
import carol.beautyselficamera.selfiecameraexpert.adapter.CustomImageSelectSelectedAdapter;
import carol.beautyselficamera.selfiecameraexpert.baseclass.FilesBaseFragment;
import carol.beautyselficamera.selfiecameraexpert.model.FileImage;
import carol.beautyselficamera.selfiecameraexpert.model.GalleryBucket;
import carol.beautyselficamera.selfiecameraexpert.R;
import carol.filter.magicfilter.utils.ICallBack;

import java.io.File;
import java.util.ArrayList;

public class PhotosFragment extends FilesBaseFragment {
    /**
     * Cleared and refilled in place by each loadImages call that gets a cursor; showBuckets tests
     * this list, not buckets, to decide between the grid and the empty text.
     */
    public ArrayList allImages;
    CustomImageSelectAdapter imageAdapter;
    private CustomImageSelectSelectedAdapter selectedAdapter;
    /**
     * Copied from GalleryActivity in onCreate; together with selectionMode it decides whether the
     * selected strip is kept and whether a tap confirms at once.
     */
    boolean multiSelect;
    /**
     * When this is 1 in multiSelect mode, refreshSelectedView does nothing and ImageTappedCallBack
     * calls confirmSelection on each tap.
     */
    int selectionMode;
    /**
     * loadImages reads columns by position in this array (0 is the id, 8 is the bucket id), so
     * reordering entries changes which value lands in which FileImage field.
     */
    private final String[] mediaProjection = new String[]{MediaStore.Files.FileColumns._ID,
            MediaStore.Images.Media.DISPLAY_NAME,
            MediaStore.Images.ImageColumns.DATE_TAKEN,
            MediaStore.Images.Media.DATA,
            MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
            MediaStore.Images.Media.SIZE,
            MediaStore.Images.Media.WIDTH,
            MediaStore.Images.Media.HEIGHT,
            MediaStore.Images.Media.BUCKET_ID};

    /**
     * Kept as fields so switching between buckets (2 columns) and images (4 columns) reuses one
     * manager for each mode.
     */
    private GridLayoutManager bucketLayoutManager;
    private GridLayoutManager imageLayoutManager;
    /**
     * Rebuilt by buildBuckets after each load and handed to bucketAdapter by showBuckets.
     */
    private ArrayList buckets;

    public PhotosFragment() {
    }

    /**
     * The strip adapter holds the same list object as imageAdapter.selectedImages, so it is
     * created once on the first non-null list; later calls only swap the reference and notify. The
     * strip is hidden when that list is null or empty.
     */
    final void refreshSelectedView() {
        if (multiSelect && selectionMode != 1) {
            final ArrayList list = imageAdapter.selectedImages;
            if (list == null || list.size() == 0) {
                recyclerViewSelected.setVisibility(View.GONE);
            } else {
                recyclerViewSelected.setVisibility(View.VISIBLE);
            }
            if (list != null) {
                if (selectedAdapter == null) {
                    selectedAdapter = new CustomImageSelectSelectedAdapter(getActivity(), list, new SelectedImageRemovedCallBack(this));
                    recyclerViewSelected.setAdapter(selectedAdapter);
                } else {
                    selectedAdapter.images = list;
                    selectedAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * Linear search matching on path; returns 0 when nothing matches, so a miss reads the same as
     * the first item (paths a, b, c with a tapped c gives 2; with d gives 0).
     */
    private int findImageIndex(ArrayList list, FileImage fileImage) {
        for (int i = 0; i < list.size(); i++) {
            if (((FileImage) list.get(i)).path.equals(fileImage.path)) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Reusing one imageAdapter and only swapping its images keeps the selection stored in the
     * adapter while the user moves between buckets. A null or empty list shows the no-items text
     * instead.
     */
    private void showImages(final ArrayList images) {
        if (images != null && images.size() > 0) {
            txtNoItems.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            recyclerView.setLayoutManager(imageLayoutManager);
            if (imageAdapter == null) {
                imageAdapter = new CustomImageSelectAdapter(getActivity(), images,
                        new ImageTappedCallBack(this, images), multiSelect);
            } else {
                imageAdapter.images = images;
            }
            // Cleared before rebinding; SelectedImageRemovedCallBack sets it to true before it
            // asks the grid to refresh.
            imageAdapter.selectionChanged = false;
            recyclerView.setAdapter(imageAdapter);
        } else {
            txtNoItems.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
    }

    @Override
    protected void loadImages() {
        // Sorting by bucket_id puts rows of one bucket next to each other, which buildBuckets
        // depends on. Walking from last to first then yields buckets in descending bucket_id
        // order.
        Cursor query = getActivity().getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, this.mediaProjection, null, null, "bucket_id");
        if (query != null) {
            // Only a capacity hint: rows for missing or empty files are dropped below, so the
            // final size can be smaller.
            ArrayList images = new ArrayList(query.getCount());
            if (query.moveToLast()) {
                do {
                    // Lets a worker thread that runs this scan stop early; the cursor is closed
                    // and allImages and buckets keep their previous contents.
                    if (Thread.interrupted()) {
                        query.close();
                        return;
                    }
                    long id = query.getLong(query.getColumnIndex(this.mediaProjection[0]));
                    String displayName = query.getString(query.getColumnIndex(this.mediaProjection[1]));
                    long dateTaken = query.getLong(query.getColumnIndex(this.mediaProjection[2]));
                    String path = query.getString(query.getColumnIndex(this.mediaProjection[3]));
                    String bucketName = query.getString(query.getColumnIndex(this.mediaProjection[4]));
                    long size = query.getLong(query.getColumnIndex(this.mediaProjection[5]));
                    int width = query.getInt(query.getColumnIndex(this.mediaProjection[6]));
                    int height = query.getInt(query.getColumnIndex(this.mediaProjection[7]));
                    int bucketId = query.getInt(query.getColumnIndex(this.mediaProjection[8]));
                    // Rows whose file is gone from disk or whose size is 0 are skipped.
                    if (new File(path).exists() && size != 0) {
                        images.add(new FileImage("TYPE_PHOTO", id, displayName, dateTaken, path, bucketName, 0, size, width, height, bucketId));
                    }
                } while (query.moveToPrevious());
            }
            query.close();
            // When the query returns null, none of this runs and the previous images and buckets
            // stay.
            if (allImages == null) {
                allImages = new ArrayList();
            }
            allImages.clear();
            allImages.addAll(images);
            buildBuckets(allImages);
        }
    }

    /**
     * Does nothing outside multiSelect. An empty selection shows the none-selected message; fewer
     * than GalleryActivity.minImageCount shows the minimum message (minimum 2, one chosen, stays
     * open). Otherwise the chosen paths go back with RESULT_OK and the activity finishes.
     */
    public void confirmSelection() {
        if (multiSelect) {
            if (this.imageAdapter == null || this.imageAdapter.selectedImages == null || this.imageAdapter.selectedImages.size() == 0) {
                UiUtils.showMessage(this.recyclerView, this.getString(R.string.gallery_select_none));
                return;
            }
            if (this.imageAdapter != null) {
                if (this.imageAdapter != null && this.imageAdapter.selectedImages != null && this.imageAdapter.selectedImages.size() < ((GalleryActivity) this.getActivity()).minImageCount) {
                    UiUtils.showMessage(this.recyclerView, String.format(this.getString(R.string.gallery_select_min), ((GalleryActivity) this.getActivity()).minImageCount));
                    return;
                }
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                // Paths keep the order of selectedImages.
                ArrayList<String> selectedPaths = new ArrayList<>();
                for (int i = 0; i < this.imageAdapter.selectedImages.size(); i++) {
                    selectedPaths.add(((FileImage) this.imageAdapter.selectedImages.get(i)).path);
                }
                bundle.putStringArrayList("selected_images", selectedPaths);
                intent.putExtras(bundle);
                this.getActivity().setResult(Activity.RESULT_OK, intent);
                this.getActivity().finish();
            }
        }
    }

    /**
     * Back steps through three states: from the image grid to buckets; on the bucket grid with a
     * selection, clear that selection and reset the title; otherwise close the activity with a
     * slide-out animation.
     */
    public void handleBack() {
        if (this.imageAdapter != null && this.recyclerView.getAdapter() == this.imageAdapter) {
            this.showBuckets();
        } else if (bucketAdapter == this.recyclerView.getAdapter()
                && this.imageAdapter != null && this.imageAdapter.selectedImages != null && this.imageAdapter.selectedImages.size() > 0) {
            // The FileImage objects are shared with allImages and the bucket lists, so each flag
            // is reset one by one; clearing the list alone would leave them marked.
            for (int i = 0; i < this.imageAdapter.selectedImages.size(); i++) {
                ((FileImage) this.imageAdapter.selectedImages.get(i)).selected = false;
            }
            this.imageAdapter.selectedImages.clear();
            this.refreshSelectedView();
            ((GalleryActivity) this.getActivity()).getSupportActionBar().setTitle(R.string.gallery_title);
        } else {
            this.getActivity().finish();
            this.getActivity().overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        }
    }

    /**
     * The action bar is shown before the base layout is built, so the host must be an
     * AppCompatActivity.
     */
    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        ((AppCompatActivity) this.getActivity()).getSupportActionBar().show();
        return super.onCreateView(layoutInflater, viewGroup, bundle);
    }

    /**
     * bucketAdapter is created once and only gets a new bucket list on later calls, so a rebuilt
     * buckets list reaches the screen through the same adapter.
     */
    @Override
    protected void showBuckets() {
        if (allImages != null && allImages.size() > 0) {
            txtNoItems.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            recyclerView.setLayoutManager(bucketLayoutManager);
            if (bucketAdapter == null) {
                bucketAdapter = new CustomImageSelectBucketAdapter(getActivity(), buckets, new BucketTappedCallBack(this));
            } else {
                bucketAdapter.buckets = buckets;
            }
            recyclerView.setAdapter(bucketAdapter);
        } else {
            txtNoItems.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        multiSelect = ((GalleryActivity) getActivity()).multiSelect;
        selectionMode = ((GalleryActivity) getActivity()).selectionMode;
    }

    /**
     * Layout managers are made here because they need the activity. The strip height is screen
     * width / 4.5 (1080 px gives 240). Existing adapters are reattached so a rebuilt view shows
     * the earlier state.
     */
    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        bucketLayoutManager = new GridLayoutManager(this.getActivity(), 2);
        imageLayoutManager = new GridLayoutManager(this.getActivity(), 4);
        recyclerViewSelected.getLayoutParams().height = ((int) (UiUtils.getDisplayMetrics(this.getActivity()).widthPixels / 4.5f));
        recyclerViewSelected.setLayoutManager(new LinearLayoutManager(this.getActivity(), LinearLayoutManager.HORIZONTAL, false));
        recyclerViewSelected.setVisibility(View.GONE);
        if (bucketAdapter != null) {
            recyclerView.setAdapter(bucketAdapter);
        }
        if (selectedAdapter != null) {
            recyclerViewSelected.setAdapter(selectedAdapter);
        }
    }

    // Groups consecutive images that share a bucket name into one bucket.
    public void buildBuckets(ArrayList allImages) {
        // A bucket's images and count are stored only when the next run starts, and the last run
        // is closed after the loop.
        GalleryBucket bucket = null;
        ArrayList bucketImages = null;
        if (this.buckets == null) {
            this.buckets = new ArrayList();
        } else {
            this.buckets.clear();
        }
        String bucketName = null;
        String lastBucket = "";
        int count = 0;
        for (int i = 0; i < allImages.size(); i++) {
            bucketName = ((FileImage) allImages.get(i)).bucketName;
            // The first image always opens a bucket whatever lastBucket holds. TextUtils.equals
            // treats two null names as equal. A name that returns later opens a new bucket: A, A,
            // B, A gives A(2), B(1), A(1).
            if (bucket == null || !TextUtils.equals(lastBucket, bucketName)) {
                if (bucket != null) {
                    bucket.images = bucketImages;
                    bucket.count = count;
                }
                count = 0;
                // The first image of each run becomes the bucket's cover path.
                bucket = new GalleryBucket(bucketName, ((FileImage) allImages.get(i)).path);
                this.buckets.add(bucket);
                bucketImages = new ArrayList();
                lastBucket = bucketName;
            }
            count++;
            bucketImages.add(allImages.get(i));
        }
        if (bucket != null) {
            bucket.images = bucketImages;
            bucket.count = count;
        }
    }

    /**
     * Runs when an image is removed from the selected strip. It unmarks the image, drops it from
     * the shared selection list, redraws the strip, sets the title to the default or the formatted
     * count, and refreshes the main grid.
     */
    static class SelectedImageRemovedCallBack implements ICallBack {
        final PhotosFragment fragment;

        SelectedImageRemovedCallBack(PhotosFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onResult(Object o) {
            FileImage fileImage = (FileImage)o;
            fileImage.selected = false;
            this.fragment.imageAdapter.selectedImages.remove(fileImage);
            this.fragment.refreshSelectedView();
            if(this.fragment.imageAdapter.selectedImages.size() == 0) {
                ((GalleryActivity)this.fragment.getActivity()).getSupportActionBar().setTitle(R.string.gallery_title);
            } else {
                String format = this.fragment.getString(R.string.gallery_selected_count);
                ((GalleryActivity)this.fragment.getActivity()).getSupportActionBar().setTitle(String.format(format, this.fragment.imageAdapter.selectedImages.size()));
            }

            this.fragment.imageAdapter.selectionChanged = true;
            this.fragment.imageAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Runs after a tap in the image grid. The selection in imageAdapter is already updated, so
     * this only refreshes the strip and the title. In multiSelect with selectionMode 1 it also
     * confirms straight away.
     */
    static class ImageTappedCallBack implements ICallBack {
        final PhotosFragment fragment;
        final ArrayList list;

        ImageTappedCallBack(PhotosFragment fragment, ArrayList list) {
            this.fragment = fragment;
            this.list = list;
        }

        @Override
        public void onResult(Object o) {
            FileImage fileImage = (FileImage)o;
            this.fragment.refreshSelectedView();
            if(this.fragment.imageAdapter.selectedImages.size() == 0) {
                ((GalleryActivity)this.fragment.getActivity()).getSupportActionBar().setTitle(R.string.gallery_title);
            } else {
                String format = this.fragment.getString(R.string.gallery_selected_count);
                ((GalleryActivity)this.fragment.getActivity()).getSupportActionBar().setTitle(String.format(format, this.fragment.imageAdapter.selectedImages.size()));
            }

            if(!this.fragment.multiSelect) {
                Bundle bundle = new Bundle();
                bundle.putInt("pos", this.fragment.findImageIndex(this.list, fileImage));
                bundle.putParcelableArrayList("list", this.list);
            } else if(this.fragment.selectionMode == 1) {
                this.fragment.confirmSelection();
            }

        }
    }

    /**
     * Opens the tapped bucket by passing its stored images to showImages.
     */
    static class BucketTappedCallBack implements ICallBack {
        final PhotosFragment fragment;

        BucketTappedCallBack(PhotosFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onResult(Object o) {
            GalleryBucket bucket = (GalleryBucket)o;
            this.fragment.showImages(bucket.images);
        }
    }
}
