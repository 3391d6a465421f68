package common;

/**
 * A callback role that AdAdapter plays; no member of it is called.
 */
public interface Callback {
}
