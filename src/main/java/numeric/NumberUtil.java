package numeric;

public final class NumberUtil {

    /**
     * Compares by value, so Integer 1 and Long 1 are equal.
     */
    public static boolean equal(Number left, Number right) {
        return left.doubleValue() == right.doubleValue();
    }
}
