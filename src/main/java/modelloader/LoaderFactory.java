/*
 * Makes a Loader, given a factory that builds loaders by model and data class.
 */
package modelloader;

public interface LoaderFactory {
    Loader createLoader(MultiLoaderFactory multiFactory);
}
