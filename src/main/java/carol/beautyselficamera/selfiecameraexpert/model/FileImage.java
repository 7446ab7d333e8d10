package carol.beautyselficamera.selfiecameraexpert.model;

/**
 * A picture of the media store, and whether the user has chosen it.
 */
public class FileImage {
    public String type;
    public long id;
    public String name;
    public long dateTaken;
    public String path;
    public String bucketName;
    public int duration;
    public long size;
    public int width;
    public int height;
    public int bucketId;
    public boolean selected;

    public FileImage(String type, long id, String name, long dateTaken, String path, String bucketName,
                     int duration, long size, int width, int height, int bucketId) {
        this.type = type;
        this.id = id;
        this.name = name;
        this.dateTaken = dateTaken;
        this.path = path;
        this.bucketName = bucketName;
        this.duration = duration;
        this.size = size;
        this.width = width;
        this.height = height;
        this.bucketId = bucketId;
    }
}
