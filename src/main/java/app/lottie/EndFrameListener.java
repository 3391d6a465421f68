/*
 * Watches animation updates until the view's frame reaches endFrame, then calls d(this) and mn()
 * on the view.
 */
package app.lottie;

import android.animation.ValueAnimator;
import android.util.Log;

import com.bytedance.adsdk.lottie.LottieAnimationView;

public final class EndFrameListener implements ValueAnimator.AnimatorUpdateListener {
    public final int endFrame;
    public final LottieAnimationView view;

    public EndFrameListener(LottieAnimationView lottieAnimationView, int endFrame) {
        this.view = lottieAnimationView;
        this.endFrame = endFrame;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        LottieAnimationView lottieAnimationView = this.view;
        // The window is endFrame-1 inclusive to endFrame+2 exclusive, so it tolerates small frame
        // skips; for endFrame 60, frames 59, 60 and 61 match.
        if (lottieAnimationView.getFrame() >= this.endFrame - 1 && lottieAnimationView.getFrame() < this.endFrame + 2) {
            Log.i("TMe", "--==--- inel enter, play anim end, endframe: " + this.endFrame + ", realFrame: " + lottieAnimationView.getFrame());
            lottieAnimationView.d(this);
            lottieAnimationView.mn();
        }
    }
}
