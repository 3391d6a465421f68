/*
 * Object pool that hands out idle objects from a wrapped pool and creates new ones through the
 * factory when it is empty. Poolable objects get their released flag cleared on acquire and set on
 * release. Every released object passes through the resetter before it is offered back.
 */
package util.pool;

import android.util.Log;

import androidx.core.util.Pools;
import com.bumptech.glide.util.pool.FactoryPools.Factory;
import com.bumptech.glide.util.pool.FactoryPools.Resetter;

public final class FactoryPool implements Pools.Pool {
    public final Factory factory;
    public final Pools.Pool pool;
    public final Resetter resetter;

    public FactoryPool(Pools.SynchronizedPool synchronizedPool, Factory factory, Resetter resetter) {
        this.pool = synchronizedPool;
        this.factory = factory;
        this.resetter = resetter;
    }

    public final Object acquire() {
        Object instance = this.pool.acquire();
        if (instance == null) {
            instance = this.factory.create();
            // The creation message is built only when verbose logging is enabled for this tag.
            if (Log.isLoggable("FactoryPools", Log.VERBOSE)) {
                Log.v("FactoryPools", "Created new " + instance.getClass());
            }
        }
        if (instance instanceof Poolable) {
            ((Poolable) instance).getPoolState().released = false;
        }
        return instance;
    }

    public final boolean release(Object instance) {
        if (instance instanceof Poolable) {
            ((Poolable) instance).getPoolState().released = true;
        }
        this.resetter.reset(instance);
        // Returns the wrapped pool's result; a full SynchronizedPool returns false and the object,
        // already reset, is dropped.
        return this.pool.release(instance);
    }
}
