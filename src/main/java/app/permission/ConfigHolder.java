package app.permission;

import java.util.HashMap;

public abstract class ConfigHolder {

    /**
     * Stays null until something assigns it, so readers must handle null.
     */
    public static String[] names;

    static {
        new HashMap<>();
        new HashMap<>();
        names = null;
    }
}
