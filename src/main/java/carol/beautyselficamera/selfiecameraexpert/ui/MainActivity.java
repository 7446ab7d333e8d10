package carol.beautyselficamera.selfiecameraexpert.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import carol.beautyselficamera.selfiecameraexpert.R;

/**
 * The home screen that the splash opens: it reaches the photo picker, whose chosen pictures go on
 * to the editor, the saved pictures and the privacy policy.
 */
public class MainActivity extends Activity implements View.OnClickListener {
    static final int REQUEST_PICK_PHOTOS = 1;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_main);
        findViewById(R.id.home_pick_photos).setOnClickListener(this);
        findViewById(R.id.home_saved_pictures).setOnClickListener(this);
        findViewById(R.id.home_privacy_policy).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.home_pick_photos) {
            Intent intent = new Intent(this, GalleryActivity.class);
            intent.putExtra("multiSelect", true);
            intent.putExtra("minImageCount", 1);
            startActivityForResult(intent, REQUEST_PICK_PHOTOS);
        } else if (view.getId() == R.id.home_saved_pictures) {
            startActivity(new Intent(this, Save_Images_ShowActivity.class));
        } else {
            startActivity(new Intent(this, PrivacyPolicyActivity.class));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_PICK_PHOTOS && resultCode == RESULT_OK) {
            Intent intent = new Intent(this, ProEdit.class);
            intent.putStringArrayListExtra("selected_images", data.getStringArrayListExtra("selected_images"));
            startActivity(intent);
        }
    }
}
