package util.pool;

/**
 * Makes a new object when a pool has none left to reuse.
 */
public interface Factory {
    Object create();
}
