/*
 * Loads a composition from a named asset for a CompositionTask. The work runs off the main thread
 * unless the task is told to run it immediately.
 */
package app.lottie;

import android.content.Context;

import com.bytedance.adsdk.lottie.LottieAnimationView;

import java.util.concurrent.Callable;

public final class AssetLoader implements Callable<CompositionResult> {
    public final String assetName;
    public final LottieAnimationView view;

    public AssetLoader(LottieAnimationView lottieAnimationView, String assetName) {
        this.view = lottieAnimationView;
        this.assetName = assetName;
    }

    @Override // java.util.concurrent.Callable
    public final CompositionResult call() {
        CompositionResult fromAsset;
        LottieAnimationView lottieAnimationView = this.view;
        String assetName = this.assetName;
        // When q(view) is true, the loader gets a key built from the name, for example
        // "asset_anim.json"; otherwise it gets null.
        if (LottieAnimationView.q(lottieAnimationView)) {
            Context context = lottieAnimationView.getContext();
            fromAsset = CompositionLoader.fromAsset(context, assetName, "asset_" + assetName);
        } else {
            fromAsset = CompositionLoader.fromAsset(lottieAnimationView.getContext(), assetName, null);
        }
        return fromAsset;
    }
}
