package app.collect;

/**
 * The session a RequestRecord belongs to.
 */
public final class Session {
}
