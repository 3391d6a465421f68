/*
 * Holds one static constant, defaultIndex, which a static initializer sets to 0.
 */
package app.permission;

public abstract class ThreadConstants {
    public static final int defaultIndex;

    static {
        defaultIndex = 0;
    }
}
