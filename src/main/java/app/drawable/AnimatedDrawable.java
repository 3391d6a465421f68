package app.drawable;

import android.graphics.drawable.Drawable;

/**
 * A drawable that redraws itself for each frame.
 */
public abstract class AnimatedDrawable extends Drawable {
}
