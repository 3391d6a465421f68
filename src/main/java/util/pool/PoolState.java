package util.pool;

/**
 * Released flag of a Poolable object, set and cleared by FactoryPool.
 */
public final class PoolState {
    public volatile boolean released;
}
