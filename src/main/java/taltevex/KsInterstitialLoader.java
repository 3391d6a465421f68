package taltevex;

import com.kwad.sdk.api.KsInterstitialAd;

/**
 * Loads a Kuaishou interstitial ad for the mediation SDK.
 */
public class KsInterstitialLoader {
    public KsInterstitialAd interstitialAd;
}
