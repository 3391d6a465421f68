package pool;

import modelloader.Loader;

/**
 * Loads a model through the adapter that holds its cache of built models.
 */
public final class PooledLoader implements Loader {
    /** The app.ads.AdAdapter whose data is the cache. */
    public final Object cacheHolder;

    public PooledLoader(Object cacheHolder) {
        this.cacheHolder = cacheHolder;
    }
}
