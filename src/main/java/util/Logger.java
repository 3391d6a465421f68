package util;

/**
 * String joins used by the expression nodes' messages.
 */
public final class Logger {

    public static String describe(String message, Object value) {
        return message + value;
    }

    public static String concat(StringBuilder sb, String text, String suffix) {
        sb.append(text);
        sb.append(suffix);
        return sb.toString();
    }
}
