package util.pool;

import app.collect.CollectorHelper;

import androidx.core.util.Pools;
import com.bumptech.glide.util.pool.FactoryPools.Factory;

public abstract class FactoryPools {
    public static final CollectorHelper emptyResetter = new CollectorHelper(11);

    /**
     * Every pool built here shares emptyResetter as its resetter; capacity bounds how many idle
     * objects are kept.
     */
    public static FactoryPool createPool(int capacity, Factory factory) {
        Pools.SynchronizedPool synchronizedPool = new Pools.SynchronizedPool<>(capacity);
        return new FactoryPool(synchronizedPool, factory, emptyResetter);
    }
}
