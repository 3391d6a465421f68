package app.config;

/**
 * Settings handed to the holder of kind 16.
 */
public final class Config {
}
