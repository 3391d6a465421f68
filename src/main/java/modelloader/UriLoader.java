package modelloader;

import com.bumptech.glide.load.model.UriLoader.LocalUriFetcherFactory;

/**
 * Loads a local Uri through the fetcher its factory gives.
 */
public final class UriLoader implements Loader {
    public final LocalUriFetcherFactory factory;

    public UriLoader(LocalUriFetcherFactory factory) {
        this.factory = factory;
    }
}
