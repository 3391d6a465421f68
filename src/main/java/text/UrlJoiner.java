package text;

import java.util.Map;

/**
 * Looks a key up in a name table.
 */
public class UrlJoiner {

    /** The value stored under key, or null when there is none. */
    public static String log(Map<String, String> map, String key) {
        return map.get(key);
    }
}
