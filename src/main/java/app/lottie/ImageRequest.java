package app.lottie;

/**
 * An image that a Lottie composition asks for: its key, size and where its file lies.
 */
public class ImageRequest {
    public String key;
    public int width;
    public int height;
    public String dirName;
    public String fileName;
}
