package util.pool;

/**
 * Clears an object's state before it goes back into a pool.
 */
public interface Resetter {
    void reset(Object obj);
}
