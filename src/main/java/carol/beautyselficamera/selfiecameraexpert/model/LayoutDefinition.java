package carol.beautyselficamera.selfiecameraexpert.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One collage layout: its photo frames and text boxes on a canvas of width x height, its image and
 * thumbnail, and its type, the number of frames.
 */
public class LayoutDefinition implements Serializable {
    public int id;
    public ArrayList<Frame> frames;
    public ArrayList<TextStyle> texts;
    public String imageUri;
    public String thumbnailUri;
    public float width;
    public float height;
    public Integer type;

    public LayoutDefinition(int id, ArrayList<Frame> frames, ArrayList<TextStyle> texts, String imageUri,
                            String thumbnailUri, float width, float height, int type) {
        this.id = id;
        this.frames = frames;
        this.texts = texts;
        this.imageUri = imageUri;
        this.thumbnailUri = thumbnailUri;
        this.width = width;
        this.height = height;
        this.type = type;
    }
}
