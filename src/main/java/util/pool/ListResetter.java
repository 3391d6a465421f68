/*
 * Resetter that clears a pooled List so it goes back to the pool with no elements; a non-List
 * argument fails the cast.
 */
package util.pool;

import com.bumptech.glide.util.pool.FactoryPools.Resetter;

import java.util.List;

public final class ListResetter implements Resetter {
    @Override
    public final void reset(Object object) {
        ((List) object).clear();
    }
}
