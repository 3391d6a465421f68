package app.text;

/**
 * Both callers pass the part to look for first and the text to look in second.
 */
public final class StringUtils {

    public static boolean contains(CharSequence part, CharSequence text) {
        return text != null && part != null && text.toString().contains(part);
    }

    public static boolean startsWith(String prefix, String text) {
        return text != null && prefix != null && text.startsWith(prefix);
    }
}
