package carol.beautyselficamera.selfiecameraexpert.model;

import java.io.Serializable;

/**
 * A text box of a layout: its place on the canvas, alignment, size, font, style, colour, text and
 * the number of lines in that text.
 */
public class TextStyle implements Serializable {
    public int x;
    public int y;
    public int width;
    public int height;
    public int alignment;
    public int textSize;
    public String fontPath;
    public boolean bold;
    public boolean italic;
    public String color;
    public String text;
    public int lineCount;

    public TextStyle(int x, int y, int width, int height, int alignment, int textSize, String fontPath,
                     boolean bold, boolean italic, String color, String text, int lineCount) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.alignment = alignment;
        this.textSize = textSize;
        this.fontPath = fontPath;
        this.bold = bold;
        this.italic = italic;
        this.color = color;
        this.text = text;
        this.lineCount = lineCount;
    }
}
