package carol.beautyselficamera.selfiecameraexpert.model;

import java.io.Serializable;

/**
 * A photo frame of a layout: x, y, width and height on the layout's canvas.
 */
public class Frame implements Serializable {
    public int x;
    public int y;
    public int width;
    public int height;
    public boolean locked;
    public String maskUri;

    public Frame(int x, int y, int width, int height, boolean locked, String maskUri) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.locked = locked;
        this.maskUri = maskUri;
    }
}
