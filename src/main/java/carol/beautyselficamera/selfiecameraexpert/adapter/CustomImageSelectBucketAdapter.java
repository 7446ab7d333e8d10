package carol.beautyselficamera.selfiecameraexpert.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import carol.beautyselficamera.selfiecameraexpert.R;
import carol.beautyselficamera.selfiecameraexpert.model.GalleryBucket;
import carol.filter.magicfilter.utils.ICallBack;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

/**
 * The grid of albums, each with its cover, name and picture count. A tap reports the album.
 */
public class CustomImageSelectBucketAdapter extends RecyclerView.Adapter<CustomImageSelectBucketAdapter.Holder> {
    private final Activity activity;
    private final ICallBack callBack;
    public ArrayList buckets;

    public CustomImageSelectBucketAdapter(Activity activity, ArrayList buckets, ICallBack callBack) {
        this.activity = activity;
        this.buckets = buckets;
        this.callBack = callBack;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(activity.getLayoutInflater().inflate(R.layout.item_bucket, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        final GalleryBucket bucket = (GalleryBucket) buckets.get(position);
        ImageLoader.getInstance().displayImage("file://" + bucket.coverPath, holder.cover);
        holder.name.setText(bucket.name);
        holder.count.setText(String.valueOf(bucket.count));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callBack.onResult(bucket);
            }
        });
    }

    @Override
    public int getItemCount() {
        return buckets.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        final ImageView cover;
        final TextView name;
        final TextView count;

        Holder(View view) {
            super(view);
            cover = view.findViewById(R.id.item_thumbnail);
            name = view.findViewById(R.id.item_name);
            count = view.findViewById(R.id.item_count);
        }
    }
}
