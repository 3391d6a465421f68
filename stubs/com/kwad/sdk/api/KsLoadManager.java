// Stand-in for Kuaishou ad SDK: com.kwad.sdk.api.KsLoadManager.
package com.kwad.sdk.api;

public interface KsLoadManager {
    void loadRewardVideoAd(KsScene scene, RewardVideoAdListener listener);

    interface RewardVideoAdListener {
    }
}
