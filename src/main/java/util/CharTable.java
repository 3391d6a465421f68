package util;

/**
 * A shared character table.
 */
public final class CharTable {
    public static final char[] VALUES = new char[0];
}
