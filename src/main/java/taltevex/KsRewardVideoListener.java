package taltevex;

import com.kwad.sdk.api.KsLoadManager;

/**
 * Hears the Kuaishou reward video load for its request.
 */
public final class KsRewardVideoListener implements KsLoadManager.RewardVideoAdListener {
    public final KsRewardVideoLoader request;

    public KsRewardVideoListener(KsRewardVideoLoader request) {
        this.request = request;
    }
}
