// Stand-in for Pangle SDK's Lottie copy: com.bytedance.adsdk.lottie.LottieAnimationView, the view
// that plays an ad's Lottie animation. No ad is ever filled, so it plays nothing: its state stays
// at its defaults.
package com.bytedance.adsdk.lottie;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Handler;
import android.widget.ImageView;

import app.lottie.ActionListener;

public class LottieAnimationView extends ImageView {
    private long startTime;
    private String delayKey;
    private Handler delayHandler;
    private ActionListener actionListener;
    private boolean cacheComposition;
    private final LottieDrawable drawable = new LottieDrawable();

    public LottieAnimationView(Context context) {
        super(context);
    }

    /** The view's drawable; n is its text delegate, M the timer text it shows. */
    public static class LottieDrawable {
        public app.lottie.TextDelegate n;
        public String M;
    }

    /** Time the play was asked for. */
    public static long o(LottieAnimationView view) {
        return view.startTime;
    }

    /** Key of the text that holds the start delay. */
    public static String no(LottieAnimationView view) {
        return view.delayKey;
    }

    public static LottieDrawable ig(LottieAnimationView view) {
        return view.drawable;
    }

    public static Handler mp(LottieAnimationView view) {
        return view.delayHandler;
    }

    public static void dq(LottieAnimationView view, Handler handler) {
        view.delayHandler = handler;
    }

    /** Starts playing, elapsed ms after the play was asked for. */
    public static void dq(LottieAnimationView view, long elapsed) {
    }

    public static void ox(LottieAnimationView view) {
    }

    public static void p(LottieAnimationView view) {
    }

    /** Starts the view's timer. */
    public static void jy(LottieAnimationView view) {
    }

    public static ActionListener kk(LottieAnimationView view) {
        return view.actionListener;
    }

    /** Whether loaded compositions are cached. */
    public static boolean q(LottieAnimationView view) {
        return view.cacheComposition;
    }

    /** Removes a listener. */
    public void d(Animator.AnimatorListener listener) {
    }

    /** Removes an update listener. */
    public void d(ValueAnimator.AnimatorUpdateListener listener) {
    }

    /** Pauses. */
    public void mn() {
    }

    /** Resumes. */
    public void dq() {
    }

    public int getFrame() {
        return 0;
    }

    // The countdown timer of a Lottie ad: its count and end, the frames it plays at its end, and
    // the event it sends then.
    private int timerCount;
    private int timerEnd;
    private int startFrame = -1;
    private int endFrame = -1;
    private String timerEvent;
    private org.json.JSONArray timerEventData;

    public static int f(LottieAnimationView view) {
        return view.timerCount;
    }

    public static int fw(LottieAnimationView view) {
        return view.timerEnd;
    }

    /** Counts the timer down by one. */
    public static void cd(LottieAnimationView view) {
        view.timerCount--;
    }

    public static LottieDrawable gh(LottieAnimationView view) {
        return view.drawable;
    }

    public static int r(LottieAnimationView view) {
        return view.startFrame;
    }

    public static int i(LottieAnimationView view) {
        return view.endFrame;
    }

    public static String le(LottieAnimationView view) {
        return view.timerEvent;
    }

    public static org.json.JSONArray k(LottieAnimationView view) {
        return view.timerEventData;
    }

    public void setFrame(int frame) {
    }

    /** Adds a listener. */
    public void dq(Animator.AnimatorListener listener) {
    }
}
