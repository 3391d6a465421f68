package numeric;

public final class NumberUtil {

    /**
     * Compares by value, so Integer 1 and Long 1 are equal.
     */
    public static boolean equal(Number left, Number right) {
        return left.doubleValue() == right.doubleValue();
    }

    /**
     * Compares two numbers by value; left must be a Number.
     */
    public static boolean equal(Object left, Number right) {
        return ((Number) left).doubleValue() == right.doubleValue();
    }
}
