package taltevex;

import java.util.concurrent.Callable;

/**
 * Asks the reward video for its ready status only when call() runs.
 */
public final class RewardReadyCallable implements Callable {
    public final KsRewardVideoLoader source;

    public RewardReadyCallable(KsRewardVideoLoader source) {
        this.source = source;
    }

    @Override
    public Object call() {
        return this.source.getReadyStatus();
    }
}
