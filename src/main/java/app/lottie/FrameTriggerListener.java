/*
 * Sends a lottie event once the animator's value reaches a threshold, through the view's kk
 * listener cast to AdCallbackAdapter.
 */
package app.lottie;

import android.animation.ValueAnimator;

import com.bytedance.adsdk.lottie.LottieAnimationView;

import app.lottie.cache.AdCallbackAdapter;

public final class FrameTriggerListener implements ValueAnimator.AnimatorUpdateListener {
    public final ActionParams callbackData;
    public final float threshold;
    public final LottieAnimationView view;

    public FrameTriggerListener(LottieAnimationView lottieAnimationView, float threshold, ActionParams actionParams) {
        this.view = lottieAnimationView;
        this.threshold = threshold;
        this.callbackData = actionParams;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        Object animatedValue = valueAnimator.getAnimatedValue();
        // Non-Float animated values are ignored.
        if (animatedValue instanceof Float) {
            // For a threshold of 0.5, an update of 0.49 does nothing and 0.5 triggers.
            if (((Float) animatedValue).floatValue() >= this.threshold) {
                LottieAnimationView lottieAnimationView = this.view;
                // d(this) runs before the null check, so it happens even when kk(view) is null and
                // no event is sent.
                lottieAnimationView.d(this);
                if (LottieAnimationView.kk(lottieAnimationView) != null) {
                    ActionListener actionListener = LottieAnimationView.kk(lottieAnimationView);
                    // The cast requires kk(view) to be an AdCallbackAdapter; any other
                    // ActionListener throws ClassCastException.
                    ActionParams actionParams = this.callbackData;
                    ((AdCallbackAdapter) actionListener).sendLottieEvent(actionParams.eventName, actionParams.adList);
                }
            }
        }
    }
}
