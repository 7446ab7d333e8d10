package carol.beautyselficamera.selfiecameraexpert.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import carol.beautyselficamera.selfiecameraexpert.model.FileImage;
import carol.beautyselficamera.selfiecameraexpert.R;
import carol.filter.magicfilter.utils.ICallBack;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

/**
 * The strip of chosen pictures. A tap reports the picture so that it can be removed.
 */
public class CustomImageSelectSelectedAdapter extends RecyclerView.Adapter<CustomImageSelectSelectedAdapter.Holder> {
    private final Activity activity;
    private final ICallBack callBack;
    public ArrayList images;

    public CustomImageSelectSelectedAdapter(Activity activity, ArrayList images, ICallBack callBack) {
        this.activity = activity;
        this.images = images;
        this.callBack = callBack;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder((ImageView) activity.getLayoutInflater().inflate(R.layout.item_selected, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        final FileImage image = (FileImage) images.get(position);
        ImageLoader.getInstance().displayImage("file://" + image.path, holder.thumbnail);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callBack.onResult(image);
            }
        });
    }

    @Override
    public int getItemCount() {
        return images.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        final ImageView thumbnail;

        Holder(ImageView view) {
            super(view);
            thumbnail = view;
        }
    }
}
