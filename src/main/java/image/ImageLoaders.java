package image;

/**
 * Holds the image loader that the ad views use; none is set here, since no ad is ever filled.
 */
public final class ImageLoaders {
    private static final ImageLoaders instance = new ImageLoaders();

    public Object loader;

    public static ImageLoaders getInstance() {
        return instance;
    }
}
