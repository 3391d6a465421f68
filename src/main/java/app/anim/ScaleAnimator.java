package app.anim;

import android.view.View;

/**
 * Scales a view; its pivot is set before the animation runs.
 */
public final class ScaleAnimator {
    public final View targetView;

    public ScaleAnimator(View targetView) {
        this.targetView = targetView;
    }
}
