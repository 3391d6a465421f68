package taltevex;

import com.kwad.sdk.api.KsSplashScreenAd;

/**
 * Holds the Kuaishou splash ad once it has loaded.
 */
public class KsSplashAdWrapper {
    public KsSplashScreenAd splashAd;
}
