/*
 * Performs a deferred start after AnimationStartListener's delay. It shows the view again, calls
 * dq(), and then calls dq(view, elapsedMs) with the elapsed time measured before the wait.
 */
package app.lottie;

import android.util.Log;
import android.view.View;

import com.bytedance.adsdk.lottie.LottieAnimationView;

public final class DelayedPlayRunnable implements Runnable {
    /**
     * The elapsed time taken when the start was first seen, not when this runs.
     */
    public final long elapsedMs;
    public final AnimationStartListener listener;

    public DelayedPlayRunnable(AnimationStartListener animationStartListener, long elapsedMs) {
        this.listener = animationStartListener;
        this.elapsedMs = elapsedMs;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Log.i("TMe", "--==-- lottie real start play");
        LottieAnimationView lottieAnimationView = this.listener.view;
        // VISIBLE undoes the GONE set while the start was deferred.
        lottieAnimationView.setVisibility(View.VISIBLE);
        lottieAnimationView.dq();
        LottieAnimationView.dq(lottieAnimationView, this.elapsedMs);
    }
}
