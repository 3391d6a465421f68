package modelloader;

import android.content.res.AssetManager;
import android.content.res.Resources;

import com.bumptech.glide.load.model.AssetUriLoader.AssetFetcherFactory;

/**
 * Loads an asset path through an asset fetcher factory, or a resource id through the loader for
 * the resource's Uri.
 */
public final class ResourceLoader implements Loader {
    public final AssetManager assetManager;
    public final AssetFetcherFactory assetFetcherFactory;
    public final Resources resources;
    public final Loader uriLoader;

    public ResourceLoader(AssetManager assetManager, AssetFetcherFactory assetFetcherFactory) {
        this.assetManager = assetManager;
        this.assetFetcherFactory = assetFetcherFactory;
        this.resources = null;
        this.uriLoader = null;
    }

    public ResourceLoader(Resources resources, Loader uriLoader) {
        this.assetManager = null;
        this.assetFetcherFactory = null;
        this.resources = resources;
        this.uriLoader = uriLoader;
    }
}
