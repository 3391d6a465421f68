package app.lottie;

import android.content.Context;

import java.util.HashMap;

/**
 * Loads compositions for the Lottie copy's views. The copy's composition parser is not part of
 * the tree and its views only play ads, which are never filled, so every load fails.
 */
public final class CompositionLoader {
    public static final HashMap compositionCache = new HashMap();

    public static CompositionResult fromAsset(Context context, String assetName, String cacheKey) {
        return new CompositionResult(new UnsupportedOperationException("No composition parser: " + assetName));
    }

    public static void preload(Context context, int resId) {
    }

    public static CompositionResult fromRawResource(Context context, int resId) {
        return new CompositionResult(new UnsupportedOperationException("No composition parser: " + resId));
    }
}
