package carol.beautyselficamera.selfiecameraexpert.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Everything SaveSerializableFile keeps: the collage layout categories and the sticker categories.
 */
public class LayoutDefMain implements Serializable {
    public ArrayList layoutCategories;
    public ArrayList stickerCategories;

    public LayoutDefMain(ArrayList<LayoutDefinitionCategory> layoutCategories, ArrayList<StickerCategory> stickerCategories) {
        this.layoutCategories = layoutCategories;
        this.stickerCategories = stickerCategories;
    }
}
