package app.lottie;

import android.util.Log;

import com.bytedance.adsdk.lottie.LottieAnimationView;

public final class DelayedPlayRunnable implements Runnable {
    public final long elapsedMs;
    public final AnimationStartListener listener;

    public DelayedPlayRunnable(AnimationStartListener animationStartListener, long j) {
        this.listener = animationStartListener;
        this.elapsedMs = j;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Log.i("TMe", "--==-- lottie real start play");
        AnimationStartListener animationStartListener = this.listener;
        LottieAnimationView lottieAnimationView = animationStartListener.view;
        // 0 is VISIBLE, which undoes the GONE set while the start was deferred.
        lottieAnimationView.setVisibility(0);
        lottieAnimationView.dq();
        // Passes the elapsed time measured when the start was deferred, not the time of this run.
        LottieAnimationView.dq(lottieAnimationView, this.elapsedMs);
    }
}
