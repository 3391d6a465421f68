/*
 * Returns the held native ad's video height as an Integer, read from the shared KsAdHolder each
 * time it is called.
 */
package taltevex;

import com.kwad.sdk.api.KsNativeAd;

import java.util.concurrent.Callable;

public final class VideoHeightCallable implements Callable {
    public final KsAdHolder notifier;

    public VideoHeightCallable(KsAdHolder notifier) {
        this.notifier = notifier;
    }

    @Override
    public Object call() {
        KsNativeAd nativeAd = this.notifier.nativeAd;
        // With no native ad yet, 0 is returned rather than null.
        return Integer.valueOf(nativeAd != null ? nativeAd.getVideoHeight() : 0);
    }
}
