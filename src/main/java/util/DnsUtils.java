package util;

import java.util.List;

/**
 * Helpers for DNS lookup results.
 */
public final class DnsUtils {
    /**
     * The first element; an empty list throws NoSuchElementException.
     */
    public static Object firstElement(List<?> list) {
        if (list.isEmpty()) {
            throw new java.util.NoSuchElementException("List is empty.");
        }
        return list.get(0);
    }
}
