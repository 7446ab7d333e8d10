package carol.beautyselficamera.selfiecameraexpert.ui;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Toast;

/**
 * Small screen helpers for the picker.
 */
public class UiUtils {
    public static void showMessage(View view, String message) {
        Toast.makeText(view.getContext(), message, Toast.LENGTH_SHORT).show();
    }

    public static DisplayMetrics getDisplayMetrics(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics;
    }
}
