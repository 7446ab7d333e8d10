package carol.beautyselficamera.selfiecameraexpert.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import carol.beautyselficamera.selfiecameraexpert.R;
import carol.beautyselficamera.selfiecameraexpert.model.FileImage;
import carol.filter.magicfilter.utils.ICallBack;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

/**
 * The grid of one album's pictures. In multi-select mode a tap toggles the picture's selection
 * before it is reported; otherwise the tap is only reported.
 */
public class CustomImageSelectAdapter extends RecyclerView.Adapter<CustomImageSelectAdapter.Holder> {
    private final Activity activity;
    private final ICallBack callBack;
    private final boolean multiSelect;
    public ArrayList images;
    public ArrayList selectedImages = new ArrayList();
    public boolean selectionChanged;

    public CustomImageSelectAdapter(Activity activity, ArrayList images, ICallBack callBack, boolean multiSelect) {
        this.activity = activity;
        this.images = images;
        this.callBack = callBack;
        this.multiSelect = multiSelect;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(activity.getLayoutInflater().inflate(R.layout.item_image, parent, false));
    }

    @Override
    public void onBindViewHolder(final Holder holder, int position) {
        final FileImage image = (FileImage) images.get(position);
        ImageLoader.getInstance().displayImage("file://" + image.path, holder.thumbnail);
        holder.selectedMark.setVisibility(image.selected ? View.VISIBLE : View.GONE);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (multiSelect) {
                    image.selected = !image.selected;
                    if (image.selected) {
                        selectedImages.add(image);
                    } else {
                        selectedImages.remove(image);
                    }
                    notifyItemChanged(holder.getAdapterPosition());
                }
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
        final ImageView selectedMark;

        Holder(View view) {
            super(view);
            thumbnail = view.findViewById(R.id.item_thumbnail);
            selectedMark = view.findViewById(R.id.item_selected);
        }
    }
}
