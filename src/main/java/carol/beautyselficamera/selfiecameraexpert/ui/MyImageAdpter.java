package carol.beautyselficamera.selfiecameraexpert.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

/**
 * The saved pictures' grid: one square cell a path, loaded through the ImageLoader with the
 * display options of Save_Images_ShowActivity.
 */
public class MyImageAdpter extends BaseAdapter {
    private final Context context;
    private final ArrayList paths;

    public MyImageAdpter(Context context, ArrayList paths) {
        this.context = context;
        this.paths = paths;
    }

    @Override
    public int getCount() {
        return paths.size();
    }

    @Override
    public Object getItem(int position) {
        return paths.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView imageView = (ImageView) convertView;
        if (imageView == null) {
            imageView = new ImageView(context);
            int size = context.getResources().getDisplayMetrics().widthPixels / 3;
            imageView.setLayoutParams(new AbsListView.LayoutParams(size, size));
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        ImageLoader.getInstance().displayImage("file://" + paths.get(position), imageView,
                ((Save_Images_ShowActivity) context).displayOptions);
        return imageView;
    }
}
