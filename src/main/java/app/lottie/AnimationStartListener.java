/*
 * Decides what happens when a bound LottieAnimationView's animator starts, with the branch chosen
 * by mode; start events are where the work happens. In mode 0 it measures the time since o(view),
 * then reads a delay in seconds through the view's TextDelegate. If time remains, it hides the
 * view and posts a DelayedPlayRunnable on a main-looper Handler. Otherwise it calls dq(view,
 * elapsed) at once. Any other mode calls d(this), ox and p on the view instead.
 */
package app.lottie;

import android.animation.Animator;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.bytedance.adsdk.lottie.LottieAnimationView;

public final class AnimationStartListener implements Animator.AnimatorListener {
    /**
     * Selects the branch in onAnimationStart: 0 runs the delay logic, and any other value runs the
     * default branch.
     */
    public final int mode;
    public final LottieAnimationView view;

    public AnimationStartListener(LottieAnimationView lottieAnimationView, int mode) {
        this.mode = mode;
        this.view = lottieAnimationView;
    }

    private void handleCancelDelayed(Animator animator) {
    }

    private void handleCancelDefault(Animator animator) {
    }

    private void handleEndDelayed(Animator animator) {
    }

    private void handleEndDefault(Animator animator) {
    }

    private void handleRepeatDelayed(Animator animator) {
    }

    private void handleRepeatDefault(Animator animator) {
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        switch (this.mode) {
        }
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        switch (this.mode) {
        }
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
        switch (this.mode) {
        }
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        switch (this.mode) {
            case 0:
                long elapsedRealtime = SystemClock.elapsedRealtime();
                LottieAnimationView lottieAnimationView = this.view;
                // elapsed is taken once, before any wait, so a deferred start later passes the
                // same value; for example, now 12000 and o(view) 10000 give 2000.
                long elapsed = elapsedRealtime - LottieAnimationView.o(lottieAnimationView);
                lottieAnimationView.d(this);
                String delayKey = LottieAnimationView.no(lottieAnimationView);
                // A null or empty key skips the delay and goes straight to the immediate start at
                // the end of case 0.
                if (!TextUtils.isEmpty(delayKey)) {
                    TextDelegate textDelegate = LottieAnimationView.ig(lottieAnimationView).n;
                    if (textDelegate != null) {
                        // With the base TextDelegate, getText returns its argument, so the key
                        // string itself is parsed unless a subclass overrides getText.
                        String text = textDelegate.getText(delayKey);
                        try {
                            // The text holds a delay in seconds, counted from the recorded start time.
                            int delayMs = Integer.parseInt(text) * 1000;
                            // When o(view) is 0 or less, no delay applies and playback starts at
                            // once.
                            if (LottieAnimationView.o(lottieAnimationView) > 0) {
                                // For example, text "3", o(view) 10000 and now 11500 give 3000 +
                                // 10000 - 11500 = 1500 ms still to wait; a result of 0 or less
                                // starts at once.
                                long delay = (delayMs + LottieAnimationView.o(lottieAnimationView)) - SystemClock.elapsedRealtime();
                                Log.i("TMe", "--==-- lottie delayed time: ".concat(String.valueOf(delay)));
                                if (delay > 0) {
                                    lottieAnimationView.mn();
                                    // The view stays hidden until the delayed run shows it again.
                                    lottieAnimationView.setVisibility(View.GONE);
                                    if (LottieAnimationView.mp(lottieAnimationView) == null) {
                                        LottieAnimationView.dq(lottieAnimationView, new Handler(Looper.getMainLooper()));
                                    }
                                    // Every pending message is cleared first, so only this run
                                    // stays queued and repeated starts don't stack delayed plays.
                                    LottieAnimationView.mp(lottieAnimationView).removeCallbacksAndMessages(null);
                                    LottieAnimationView.mp(lottieAnimationView).postDelayed(new DelayedPlayRunnable(this, elapsed), delay);
                                    return;
                                }
                            }
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                    }
                }
                // Reached when no positive delay applies; DelayedPlayRunnable ends in this same
                // call with the same elapsed value.
                LottieAnimationView.dq(lottieAnimationView, elapsed);
                return;
            default:
                this.view.d(this);
                LottieAnimationView.ox(this.view);
                LottieAnimationView.p(this.view);
                return;
        }
    }
}
