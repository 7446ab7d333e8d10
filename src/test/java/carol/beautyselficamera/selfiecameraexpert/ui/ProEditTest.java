/*
 * Launches the editor with one picked picture and checks three things. Its view fields must point
 * at the layout's views, the picture must reach the image view, and destroying the activity must
 * clear the view fields.
 */
package carol.beautyselficamera.selfiecameraexpert.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;

import carol.beautyselficamera.selfiecameraexpert.R;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ProEditTest {
    @Test
    public void bindsItsViewsAndShowsThePickedPicture() throws Exception {
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.png");
        // The picture is 12 by 9, so a width of 12 shows the decoded file, not some default image,
        // reached the view.
        ImageIO.write(new BufferedImage(12, 9, BufferedImage.TYPE_INT_RGB), "png", picture);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProEdit.class)
                .putStringArrayListExtra("selected_images", new ArrayList<>(Collections.singletonList(picture.getPath())));
        // setup() runs create, start and resume, so the views are bound and the picture is shown
        // before the asserts.
        ActivityController<ProEdit> controller = Robolectric.buildActivity(ProEdit.class, intent).setup();
        ProEdit editor = controller.get();
        assertSame(editor.findViewById(R.id.magic_image), editor.magicImageView);
        assertSame(editor.findViewById(R.id.rv_filters), editor.rvFilters);
        assertSame(editor.findViewById(R.id.img_compare), editor.imgCompare);
        assertSame(editor.findViewById(R.id.tutorial), editor.tutorial);
        assertSame(editor.findViewById(R.id.image_arrow), editor.imagearrow);
        assertEquals(12, ((BitmapDrawable) editor.magicImageView.getDrawable()).getBitmap().getWidth());

        // After destroy the activity drops its view references; the test checks two of them.
        controller.destroy();
        assertNull(editor.magicImageView);
        assertNull(editor.imagearrow);
    }
}
