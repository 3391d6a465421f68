package modelloader;

/**
 * The image loader's model loader: turns a model (a Uri, a resource id, an asset path) into data.
 * One API; the copies once under loader.* and C.* point here.
 */
public interface Loader {
}
