/*
 * Supplies a Bitmap for an image request.
 */
package app.lottie;

import android.graphics.Bitmap;

public interface ImageResolver {
    Bitmap fetchBitmap(ImageRequest imageRequest);
}
