// Stand-in for Kuaishou ad SDK: com.kwad.sdk.api.KsInterstitialAd. No ad is ever filled.
package com.kwad.sdk.api;

public interface KsInterstitialAd {
    void setAdInteractionListener(AdInteractionListener listener);

    interface AdInteractionListener {
    }
}
