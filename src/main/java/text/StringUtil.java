package text;

/**
 * Joins a text and a value into one string.
 */
public final class StringUtil {
    public static String join(String text, Object value) {
        return text + value;
    }
}
