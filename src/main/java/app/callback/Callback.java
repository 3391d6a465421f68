package app.callback;

/**
 * Callback of a request, kept by its RequestRecord.
 */
public interface Callback {
}
