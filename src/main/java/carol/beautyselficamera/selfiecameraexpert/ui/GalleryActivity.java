package carol.beautyselficamera.selfiecameraexpert.ui;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;

import carol.beautyselficamera.selfiecameraexpert.R;

/**
 * Hosts PhotosFragment. The caller sets multiSelect, selectionMode and minImageCount as extras;
 * in multi-select mode the action bar offers a confirm action.
 */
public class GalleryActivity extends AppCompatActivity {
    boolean multiSelect;
    int selectionMode;
    int minImageCount;
    private PhotosFragment photosFragment;

    @Override
    protected void onCreate(Bundle bundle) {
        // Read before super.onCreate, which may already recreate the fragment that reads them.
        multiSelect = getIntent().getBooleanExtra("multiSelect", false);
        selectionMode = getIntent().getIntExtra("selectionMode", 0);
        minImageCount = getIntent().getIntExtra("minImageCount", 0);
        super.onCreate(bundle);
        Save_Images_ShowActivity.initImageLoader(getApplicationContext());
        setContentView(R.layout.activity_gallery);
        getSupportActionBar().setTitle(R.string.gallery_title);
        photosFragment = (PhotosFragment) getSupportFragmentManager().findFragmentById(R.id.gallery_container);
        if (photosFragment == null) {
            photosFragment = new PhotosFragment();
            getSupportFragmentManager().beginTransaction().add(R.id.gallery_container, photosFragment).commit();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (multiSelect) {
            menu.add(Menu.NONE, R.id.gallery_done, Menu.NONE, R.string.gallery_done)
                    .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.gallery_done) {
            photosFragment.confirmSelection();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        photosFragment.handleBack();
    }
}
