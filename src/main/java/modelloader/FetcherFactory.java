package modelloader;

/**
 * The loader that hands the model itself on as the data.
 */
public final class FetcherFactory implements Loader {
    public static final FetcherFactory INSTANCE = new FetcherFactory();
}
