package taltevex;

import java.util.concurrent.Callable;

/**
 * Wraps computeResult so the result is built only when call() runs.
 */
public final class AdLoadCallable implements Callable {
    public final RewardResultBuilder source;

    public AdLoadCallable(RewardResultBuilder source) {
        this.source = source;
    }

    @Override
    public Object call() {
        return this.source.computeResult();
    }
}
