package carol.beautyselficamera.selfiecameraexpert.ui;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.ImageView;

import carol.beautyselficamera.selfiecameraexpert.R;

/**
 * Shows one saved picture, whose path comes as "imageID".
 */
public class Image_Activity extends Activity {
    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_image);
        ImageView imageView = findViewById(R.id.image_view);
        imageView.setImageBitmap(BitmapFactory.decodeFile(getIntent().getStringExtra("imageID")));
    }
}
