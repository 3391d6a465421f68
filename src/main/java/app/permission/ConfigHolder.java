/*
 * Shared static names array, set to null when the class loads.
 */
package app.permission;

public abstract class ConfigHolder {

    public static String[] names;

    static {
        names = null;
    }
}
