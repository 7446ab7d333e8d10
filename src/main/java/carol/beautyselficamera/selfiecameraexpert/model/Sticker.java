package carol.beautyselficamera.selfiecameraexpert.model;

import java.io.Serializable;

/**
 * One sticker, with the id and name of the category it belongs to.
 */
public class Sticker implements Serializable {
    public int id;
    public int categoryId;
    public String categoryName;
    public String imageUri;

    public Sticker(int id, int categoryId, String categoryName, String imageUri) {
        this.id = id;
        this.categoryId = categoryId;
        this.categoryName = categoryName;
        this.imageUri = imageUri;
    }
}
