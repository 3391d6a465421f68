package taltevex;

import android.content.Context;
import android.view.View;

import com.kwad.sdk.api.KsDrawAd;

import java.lang.ref.WeakReference;

/**
 * Loads a Kuaishou draw (full-screen feed) ad for the mediation SDK.
 */
public class KsDrawLoader {
    public KsDrawAd drawAd;
    public WeakReference<Context> contextRef;
    public View adView;
    public AdSize adSize;

    /**
     * Reports the rendered view's size; with no ad filled nobody listens.
     */
    public void notifyRenderSuccess(int width, int height) {
    }

    /**
     * The size the ad was asked for.
     */
    public static class AdSize {
        public int width;
        public int height;
    }
}
