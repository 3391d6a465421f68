package app.env;

/**
 * The runtime that the SDK runs in.
 */
public final class RuntimeEnv {
    private static final RuntimeEnv current = new RuntimeEnv();

    public static RuntimeEnv current() {
        return current;
    }
}
