package app.base;

/**
 * A small object whose role is picked by kind; kind 1 serves as a lock.
 */
public final class TypedCallback {
    public final int kind;

    public TypedCallback(int kind) {
        this.kind = kind;
    }
}
