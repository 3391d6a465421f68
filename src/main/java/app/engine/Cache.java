package app.engine;

/**
 * The cache handed to the holder of kind 16.
 */
public final class Cache {
}
