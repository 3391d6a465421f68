package app.collect;

/**
 * Records the name of a component as it starts.
 */
public final class Reporter {

    public static void report(String name) {
    }
}
