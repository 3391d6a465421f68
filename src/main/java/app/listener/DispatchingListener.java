package app.listener;

import android.animation.AnimatorListenerAdapter;

/**
 * Animation listener whose role is chosen by kind; target is what that role works on.
 */
public final class DispatchingListener extends AnimatorListenerAdapter {
    public final int kind;
    public final Object target;

    public DispatchingListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
