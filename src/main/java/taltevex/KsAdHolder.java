package taltevex;

import com.bytedance.sdk.openadsdk.mediation.bridge.MediationBaseAdBridge;
import com.kwad.sdk.api.KsNativeAd;

/**
 * A Kuaishou native ad as the mediation SDK sees it; its events go out through the mediation base.
 */
public class KsAdHolder extends MediationBaseAdBridge {
    public KsNativeAd nativeAd;
}
