/*
 * Watches animation updates for the frame near startFrame. When it arrives, the listener calls
 * d(this), optionally calls jy(view), and then always calls mn().
 */
package app.lottie;

import android.animation.ValueAnimator;
import android.util.Log;

import com.bytedance.adsdk.lottie.LottieAnimationView;

public final class FrameTimerListener implements ValueAnimator.AnimatorUpdateListener {
    public final int intervalEnd;
    public final int intervalStart;
    public final int startFrame;
    public final LottieAnimationView view;

    public FrameTimerListener(LottieAnimationView lottieAnimationView, int startFrame, int intervalStart, int intervalEnd) {
        this.view = lottieAnimationView;
        this.startFrame = startFrame;
        this.intervalStart = intervalStart;
        this.intervalEnd = intervalEnd;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        LottieAnimationView lottieAnimationView = this.view;
        // This matches frames from startFrame-1 up to but not including startFrame+2; for
        // startFrame 30, frames 29, 30 and 31 trigger it.
        if (lottieAnimationView.getFrame() >= this.startFrame - 1 && lottieAnimationView.getFrame() < this.startFrame + 2) {
            StringBuilder sb = new StringBuilder();
            sb.append("enter timer point, frame: ");
            sb.append(lottieAnimationView.getFrame());
            Log.i("TMe", "--==--- ".concat(sb.toString()));
            lottieAnimationView.d(this);
            // jy runs only if both interval bounds are zero or more, so a bound of -1 skips it but
            // still reaches mn().
            if (this.intervalStart >= 0 && this.intervalEnd >= 0) {
                Log.i("TMe", "--==--- enter timer callback, start timer");
                LottieAnimationView.jy(lottieAnimationView);
            } else {
                Log.i("TMe", "--==--- enter timer callback, NOT start timer");
            }
            lottieAnimationView.mn();
        }
    }
}
