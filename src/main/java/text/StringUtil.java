package text;

/**
 * Joins texts and values into one string.
 */
public final class StringUtil {
    public static String join(String text, Object value) {
        return text + value;
    }

    /** builder with text and suffix appended, as a string. */
    public static String concat(StringBuilder sb, String text, String suffix) {
        sb.append(text);
        sb.append(suffix);
        return sb.toString();
    }
}
