package carol.beautyselficamera.selfiecameraexpert.ui;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import carol.beautyselficamera.selfiecameraexpert.R;
import carol.filter.magicfilter.widget.MagicImageView;

/**
 * The photo editor: shows the first picture of "selected_images" in its filter view. Its views
 * are bound through ProEdit_ViewBinding.
 */
public class ProEdit extends Activity {
    MagicImageView magicImageView;
    RecyclerView rvFilters;
    View imgCompare;
    LinearLayout tutorial;
    ImageView imagearrow;
    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_pro_edit);
        unbinder = ButterKnife.bind(this);
        magicImageView.setImageBitmap(BitmapFactory.decodeFile(getIntent().getStringArrayListExtra("selected_images").get(0)));
    }

    @Override
    protected void onDestroy() {
        unbinder.unbind();
        super.onDestroy();
    }
}
