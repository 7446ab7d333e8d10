package carol.beautyselficamera.selfiecameraexpert.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A named group of stickers with the drawable id of its icon.
 */
public class StickerCategory implements Serializable {
    public int id;
    public String name;
    public ArrayList<Sticker> stickers;
    public int iconId;

    public StickerCategory(int id, String name, ArrayList<Sticker> stickers, int iconId) {
        this.id = id;
        this.name = name;
        this.stickers = stickers;
        this.iconId = iconId;
    }
}
