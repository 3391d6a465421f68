package app.collect;

import com.bumptech.glide.util.pool.FactoryPools.Resetter;

/**
 * Merged helper of the collect package; kind tells which role an instance plays. Kind 11 is the
 * resetter that FactoryPools gives every pool it builds: it leaves a released object as it is.
 */
public final class CollectorHelper implements Resetter {
    public final int kind;

    public CollectorHelper(int kind) {
        this.kind = kind;
    }

    @Override
    public final void reset(Object object) {
    }

    /** The locations last written out of a LocationDispatcher's buffer. */
    public static java.util.List cachedLocations;

    public static void cacheLocations(java.util.List locations) {
        cachedLocations = locations;
    }
}
