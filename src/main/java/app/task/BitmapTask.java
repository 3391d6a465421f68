package app.task;

import android.graphics.Bitmap;

/**
 * Hands a loaded bitmap back on the main thread to the image callback that asked for it; kind
 * tells which callback role that is. The callbacks belong to ad views, which are never shown
 * here, so the hand-over does nothing more.
 */
public final class BitmapTask implements Runnable {
    public final int kind;
    public final Object callback;
    public final Bitmap bitmap;

    public BitmapTask(int kind, Object callback, Bitmap bitmap) {
        this.kind = kind;
        this.callback = callback;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
    }
}
