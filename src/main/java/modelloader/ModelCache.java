package modelloader;

/**
 * The model loaders' cache of built models, holding at most the given number of entries.
 */
public final class ModelCache {
    public final long size;

    public ModelCache(long size) {
        this.size = size;
    }
}
