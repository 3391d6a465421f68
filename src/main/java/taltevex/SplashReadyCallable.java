/*
 * Answers a readiness query for a Ks splash ad by reading the wrapper's splashAd at the moment of
 * the call, not when this object is built.
 */
package taltevex;

import com.bytedance.sdk.openadsdk.mediation.MediationConstant;
import com.kwad.sdk.api.KsSplashScreenAd;

import java.util.concurrent.Callable;

public final class SplashReadyCallable implements Callable {

    public final KsSplashAdWrapper splashLoader;

    public SplashReadyCallable(KsSplashAdWrapper splashLoader) {
        this.splashLoader = splashLoader;
    }

    @Override
    public Object call() {
        KsSplashScreenAd splashAd = this.splashLoader.splashAd;
        // A missing ad and one that reports it isn't enabled both give AD_IS_NOT_READY.
        return (splashAd == null || !splashAd.isAdEnable()) ? MediationConstant.AdIsReadyStatus.AD_IS_NOT_READY : MediationConstant.AdIsReadyStatus.AD_IS_READY;
    }
}
