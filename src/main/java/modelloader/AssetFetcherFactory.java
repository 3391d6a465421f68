package modelloader;

import android.content.res.AssetManager;

import com.bumptech.glide.load.data.DataFetcher;

/**
 * Gives the fetcher that reads an asset path.
 */
public interface AssetFetcherFactory {
    DataFetcher createAssetFetcher(AssetManager assetManager, String path);
}
