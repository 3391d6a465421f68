// Stand-in for Kuaishou ad SDK: com.kwad.sdk.api.KsRewardVideoAd. No ad is ever filled.
package com.kwad.sdk.api;

public interface KsRewardVideoAd {
    boolean isAdEnable();

    void setRewardAdInteractionListener(RewardAdInteractionListener listener);

    interface RewardAdInteractionListener {
    }
}
