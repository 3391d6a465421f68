package compat;

/**
 * Joins a base URL and a path.
 */
public class UrlJoiner {
    public static class Logger {
        /** builder with a and b appended, as a string. */
        public static String v(StringBuilder builder, String a, String b) {
            return builder.append(a).append(b).toString();
        }
    }
}
