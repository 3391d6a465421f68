package taltevex;

import com.kwad.sdk.api.KsLoadManager;

/**
 * Hears the Kuaishou reward video load for its loader.
 */
public final class KsRewardVideoListener implements KsLoadManager.RewardVideoAdListener {
    public final KsRewardVideoLoader loader;

    public KsRewardVideoListener(KsRewardVideoLoader loader) {
        this.loader = loader;
    }
}
