package app.image;

import android.graphics.Bitmap;

/**
 * Receives a loaded image's bitmap.
 */
public interface ImageLoadCallback {
    void cacheScaledBitmap(Bitmap bitmap);
}
