/*
 * Pool factory that makes a new empty ArrayList whenever the pool has no idle one.
 */
package util.pool;

import com.bumptech.glide.util.pool.FactoryPools.Factory;

import java.util.ArrayList;

public final class ArrayListFactory implements Factory {
    @Override
    public final Object create() {
        return new ArrayList();
    }
}
