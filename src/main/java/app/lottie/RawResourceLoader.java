/*
 * Loads a composition from a raw resource id for a CompositionTask, calling preload first when
 * q(view) is true.
 */
package app.lottie;

import android.content.Context;

import com.bytedance.adsdk.lottie.LottieAnimationView;

import java.util.concurrent.Callable;

public final class RawResourceLoader implements Callable<CompositionResult> {
    public final int resId;
    public final LottieAnimationView view;

    public RawResourceLoader(LottieAnimationView lottieAnimationView, int resId) {
        this.view = lottieAnimationView;
        this.resId = resId;
    }

    @Override // java.util.concurrent.Callable
    public final CompositionResult call() {
        LottieAnimationView lottieAnimationView = this.view;
        int resId = this.resId;
        if (LottieAnimationView.q(lottieAnimationView)) {
            Context context = lottieAnimationView.getContext();
            // preload and fromRawResource receive the same context and resId, with preload running
            // first.
            CompositionLoader.preload(context, resId);
            return CompositionLoader.fromRawResource(context, resId);
        }
        return CompositionLoader.fromRawResource(lottieAnimationView.getContext(), resId);
    }
}
