package display;

public final class DimensionUtils {

    /**
     * Compares two numbers by value; left must be a Number.
     */
    public static boolean equal(Object left, Number right) {
        return ((Number) left).doubleValue() == right.doubleValue();
    }
}
