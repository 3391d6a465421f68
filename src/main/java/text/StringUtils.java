package text;

/**
 * String helpers (the members the app calls).
 */
public final class StringUtils {

    private StringUtils() {
    }

    /** Every occurrence of search in text replaced; a null or empty text or search gives text back. */
    public static String replace(String text, String search, String replacement) {
        if (text == null || text.isEmpty() || search == null || search.isEmpty() || replacement == null) {
            return text;
        }
        return text.replace(search, replacement);
    }
}
