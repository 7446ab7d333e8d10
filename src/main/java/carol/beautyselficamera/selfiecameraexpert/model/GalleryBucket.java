package carol.beautyselficamera.selfiecameraexpert.model;

import java.util.ArrayList;

/**
 * An album: its name, the picture shown as its cover, its pictures and how many there are.
 */
public class GalleryBucket {
    public String name;
    public String coverPath;
    public ArrayList images;
    public int count;

    public GalleryBucket(String name, String coverPath) {
        this.name = name;
        this.coverPath = coverPath;
    }
}
