package modelloader;

/**
 * Loads a local Uri through the fetcher its factory gives.
 */
public final class UriLoader implements Loader {
    public final UriFetcherFactory factory;

    public UriLoader(UriFetcherFactory factory) {
        this.factory = factory;
    }
}
