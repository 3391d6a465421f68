/*
 * Objects exposing the PoolState whose released flag FactoryPool sets and clears.
 */
package util.pool;

public interface Poolable {
    PoolState getPoolState();
}
