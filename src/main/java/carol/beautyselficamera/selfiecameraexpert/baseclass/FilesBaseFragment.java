package carol.beautyselficamera.selfiecameraexpert.baseclass;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import carol.beautyselficamera.selfiecameraexpert.R;
import carol.beautyselficamera.selfiecameraexpert.adapter.CustomImageSelectBucketAdapter;

/**
 * A list of files with a strip of the chosen ones and an empty text. Once the view exists the
 * files are loaded off the main thread, then the buckets are shown on it.
 */
public abstract class FilesBaseFragment extends Fragment {
    protected RecyclerView recyclerView;
    protected RecyclerView recyclerViewSelected;
    protected TextView txtNoItems;
    protected CustomImageSelectBucketAdapter bucketAdapter;
    private Thread loader;

    protected abstract void loadImages();

    protected abstract void showBuckets();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        View view = inflater.inflate(R.layout.fragment_files, container, false);
        recyclerView = view.findViewById(R.id.files_list);
        recyclerViewSelected = view.findViewById(R.id.files_selected);
        txtNoItems = view.findViewById(R.id.files_no_items);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        final Activity activity = getActivity();
        loader = new Thread(new Runnable() {
            @Override
            public void run() {
                loadImages();
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showBuckets();
                    }
                });
            }
        });
        loader.start();
    }

    @Override
    public void onDestroyView() {
        loader.interrupt();
        super.onDestroyView();
    }
}
