package text;

import java.util.Map;

/**
 * Looks a key up in a name table.
 */
public class NameTable {

    /** The value stored under key, or null when there is none. */
    public static String lookup(Map<String, String> map, String key) {
        return map.get(key);
    }
}
