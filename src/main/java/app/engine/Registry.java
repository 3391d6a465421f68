package app.engine;

/**
 * The registry handed to the holder of kind 16.
 */
public final class Registry {
}
