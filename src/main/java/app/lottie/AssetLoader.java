package app.lottie;

import android.content.Context;

import com.bytedance.adsdk.lottie.LottieAnimationView;

import java.util.HashMap;
import java.util.concurrent.Callable;

/**
 * Callable that loads the composition for an asset name.
 */
public final class AssetLoader implements Callable<CompositionResult> {
    public final String assetName;
    public final LottieAnimationView view;

    public AssetLoader(LottieAnimationView lottieAnimationView, String str) {
        this.view = lottieAnimationView;
        this.assetName = str;
    }

    @Override // java.util.concurrent.Callable
    public final CompositionResult call() {
        CompositionResult fromAsset;
        LottieAnimationView lottieAnimationView = this.view;
        String str = this.assetName;
        // When q is true, fromAsset gets "asset_" plus the name, e.g. "asset_anim.json" for
        // "anim.json". Otherwise it gets null.
        if (LottieAnimationView.q(lottieAnimationView)) {
            Context context = lottieAnimationView.getContext();
            HashMap hashMap = CompositionLoader.compositionCache;
            fromAsset = CompositionLoader.fromAsset(context, str, "asset_" + str);
        } else {
            fromAsset = CompositionLoader.fromAsset(lottieAnimationView.getContext(), str, null);
        }
        return fromAsset;
    }
}
