package carol.filter.magicfilter.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Stand-in for the GL filter renderer: a plain image view that shows the picture unfiltered.
 */
public class MagicImageView extends ImageView {
    public MagicImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
