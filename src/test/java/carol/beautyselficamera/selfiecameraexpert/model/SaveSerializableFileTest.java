package carol.beautyselficamera.selfiecameraexpert.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SaveSerializableFileTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void newProcess() throws Exception {
        Field instance = SaveSerializableFile.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    private static LayoutDefinitionCategory pip(LayoutDefMain main) {
        return (LayoutDefinitionCategory) main.layoutCategories.get(0);
    }

    private static StickerCategory stickers(LayoutDefMain main, int index) {
        return (StickerCategory) main.stickerCategories.get(index);
    }

    @Test
    public void firstLoadGivesDefaultsAndSavedLayoutsComeBackInFront() throws Exception {
        LayoutDefMain first = SaveSerializableFile.getInstance().loadLayouts(context);
        assertEquals(1, first.layoutCategories.size());
        assertEquals("pip", pip(first).name);
        assertEquals(24, pip(first).layouts.size());
        assertEquals(12, first.stickerCategories.size());
        assertEquals("smiley sticker", stickers(first, 0).name);
        assertTrue(new File(context.getFilesDir(), "FramesList").exists());
        Files.write(new File(context.getFilesDir(), "FramesList").toPath(), new byte[]{1, 2, 3});
        assertEquals(24, pip(SaveSerializableFile.getInstance().loadLayouts(context)).layouts.size());

        LayoutDefinition mine = new LayoutDefinition(500, new ArrayList<Frame>(), null, "/sdcard/mine.png", "/sdcard/mine.png", 540f, 700f, 1);
        pip(first).layouts.add(mine);
        SaveSerializableFile.getInstance().saveLayouts(context, first);
        newProcess();
        LayoutDefMain loaded = SaveSerializableFile.getInstance().loadLayouts(context);
        assertEquals(25, pip(loaded).layouts.size());
        assertEquals(500, pip(loaded).layouts.get(0).id);
        assertEquals(1, pip(loaded).layouts.get(1).id);
    }

    @Test
    public void typeFilterKeepsOnlyLayoutsWithThatManyFrames() {
        LayoutDefMain two = SaveSerializableFile.getInstance().loadLayoutsByType(context, 2);
        ArrayList<Integer> ids = new ArrayList<>();
        for (LayoutDefinition layout : pip(two).layouts) {
            ids.add(layout.id);
        }
        assertEquals("[38, 39, 40, 41]", ids.toString());
        assertEquals(24, pip(SaveSerializableFile.getInstance().loadLayoutsByType(context, 0)).layouts.size());
        assertEquals(24, pip(SaveSerializableFile.getInstance().loadLayoutsByType(context, 10)).layouts.size());
    }

    @Test
    public void savedStickersJoinTheirCategoryOrAreAppended() throws Exception {
        LayoutDefMain main = SaveSerializableFile.getInstance().loadLayouts(context);
        Sticker mine = new Sticker(900, 10, "smiley sticker", "/sdcard/smile.png");
        stickers(main, 0).stickers.add(mine);
        ArrayList<Sticker> own = new ArrayList<>();
        own.add(new Sticker(901, 99, "my stickers", "/sdcard/own.png"));
        main.stickerCategories.add(new StickerCategory(99, "my stickers", own, 0));
        SaveSerializableFile.getInstance().saveLayouts(context, main);
        newProcess();

        LayoutDefMain loaded = SaveSerializableFile.getInstance().loadLayouts(context);
        assertEquals(13, loaded.stickerCategories.size());
        assertEquals(11, stickers(loaded, 0).stickers.size());
        assertEquals(900, stickers(loaded, 0).stickers.get(0).id);
        assertEquals("my stickers", stickers(loaded, 12).name);
        assertEquals(901, stickers(loaded, 12).stickers.get(0).id);
    }
}
