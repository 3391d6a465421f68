package modelloader;

import android.net.Uri;

import com.bumptech.glide.load.data.DataFetcher;

/**
 * Gives the fetcher that reads a local Uri.
 */
public interface UriFetcherFactory {
    DataFetcher createUriFetcher(Uri uri);
}
