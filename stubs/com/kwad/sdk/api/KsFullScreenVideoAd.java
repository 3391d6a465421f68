// Stand-in for Kuaishou ad SDK: com.kwad.sdk.api.KsFullScreenVideoAd. No ad is ever filled.
package com.kwad.sdk.api;

public interface KsFullScreenVideoAd {
    void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener);

    interface FullScreenVideoAdInteractionListener {
    }
}
