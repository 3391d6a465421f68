package image;

import android.content.Context;

import app.image.ImageLoadCallback;

/**
 * Loads an ad image by key and hands the bitmap to the callback.
 */
public interface ImageLoader {
    void load(Context context, String key, ImageLoadCallback callback);
}
