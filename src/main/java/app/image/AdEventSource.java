package app.image;

import android.graphics.Bitmap;

/**
 * Receives a loaded image's bitmap.
 */
public interface AdEventSource {
    void cacheScaledBitmap(Bitmap bitmap);
}
