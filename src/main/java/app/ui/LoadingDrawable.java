/*
 * Draws a two-layer spinner. onBoundsChange gives the outer drawable the full bounds and the inner
 * one the middle half. draw rotates only the outer layer, and run advances the angle and
 * reschedules itself. start and stop turn that self-scheduling loop on and off, while the alpha,
 * colour filter and size calls pass straight through to the layers.
 */
package app.ui;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;

/**
 * The loading dialog's spinner: the outer drawable turns around the centre while running, the
 * inner one stays still on top of it.
 */
public final class LoadingDrawable extends Drawable implements Animatable, Runnable {

    private static final long FRAME_MS = 16;
    private static final float DEGREES_PER_FRAME = 6f;

    private final Drawable outer;
    private final Drawable inner;
    private float rotation;
    private boolean running;

    public LoadingDrawable(Drawable outer, Drawable inner) {
        this.outer = outer;
        this.inner = inner;
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        outer.setBounds(bounds);
        // A quarter inset on each side leaves the inner drawable half as wide and high and
        // centred: bounds 0,0,100,100 give 25,25,75,75.
        int dx = bounds.width() / 4;
        int dy = bounds.height() / 4;
        inner.setBounds(bounds.left + dx, bounds.top + dy, bounds.right - dx, bounds.bottom - dy);
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        int save = canvas.save();
        canvas.rotate(rotation, bounds.exactCenterX(), bounds.exactCenterY());
        outer.draw(canvas);
        // Restoring before drawing the inner layer is what keeps it upright while the outer layer
        // turns.
        canvas.restoreToCount(save);
        inner.draw(canvas);
    }

    @Override
    public void run() {
        // At 6 degrees every 16 ms a full turn takes 60 frames, about 960 ms; the modulo keeps the
        // angle between 0 and 360.
        rotation = (rotation + DEGREES_PER_FRAME) % 360f;
        invalidateSelf();
        scheduleSelf(this, SystemClock.uptimeMillis() + FRAME_MS);
    }

    @Override
    public void start() {
        // The flag keeps a second start from queueing another callback while one is already
        // pending.
        if (!running) {
            running = true;
            scheduleSelf(this, SystemClock.uptimeMillis() + FRAME_MS);
        }
    }

    @Override
    public void stop() {
        running = false;
        unscheduleSelf(this);
    }

    @Override
    public boolean isRunning() {
        return running;
    }

    @Override
    public int getIntrinsicWidth() {
        return outer.getIntrinsicWidth();
    }

    @Override
    public int getIntrinsicHeight() {
        return outer.getIntrinsicHeight();
    }

    @Override
    public void setAlpha(int alpha) {
        outer.setAlpha(alpha);
        inner.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        outer.setColorFilter(colorFilter);
        inner.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
