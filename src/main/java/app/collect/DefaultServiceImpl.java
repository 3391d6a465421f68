package app.collect;

/**
 * The service CoreServices uses when no other is set.
 */
public final class DefaultServiceImpl {
}
