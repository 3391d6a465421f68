/*
 * Evaluates one binary operation chosen by opCode: logical AND/OR, division, remainder,
 * multiplication, subtraction, numeric equality and ordering, or null-aware equality. The left and
 * right children, inherited from OperatorNode, are evaluated against the same params map, and
 * their results are combined here. The arithmetic cases follow Java's binary numeric promotion
 * across Integer/Short/Byte, Long, Float and Double, and return the boxed wider type. Most cases
 * return null when either operand is null. The two logical cases and the two null-aware equality
 * cases always return a Boolean.
 */
package expression;

import app.core.ColorMath;
import token.OperatorToken;
import numeric.NumberUtil;
import text.StringUtil;

import java.util.Map;

public final class BinaryOperatorNode extends OperatorNode {
    /**
     * Selects the operation: 0 AND, 1 divide, 2 numeric not-equal, 3 remainder, 4 numeric equal, 5
     * ColorMath.lessThan, 6 multiply, 7 subtract, 8 OR, 9 null-aware equal, 10 null-aware
     * not-equal; any other value falls into the default branch.
     */
    public final int opCode;
    public BinaryOperatorNode(OperatorToken operator, int opCode) { super(operator); this.opCode = opCode; }

    // Only Boolean true counts as true; null and any other value count as false.
    private static boolean isTrue(Object value) { return Boolean.TRUE.equals(value); }

    /**
     * Every case dereferences left and right, so both children must be assigned before this is
     * called. Each case returns directly, so the order of the case labels has no effect.
     */
    @Override public final Object evaluate(Map params) {
        switch (this.opCode) {
            // && short-circuits, so the right child is evaluated only when isTrue returns true for
            // the left result.
            case 0: return Boolean.valueOf(isTrue(this.left.evaluate(params)) && isTrue(this.right.evaluate(params)));
            // Division. If the left result is null, the right child is never evaluated, so any
            // side effects it has (such as a function call) are skipped.
            case 1: {
                Object leftValue = this.left.evaluate(params);
                if (leftValue == null) return null;
                Object rightValue = this.right.evaluate(params);
                if (rightValue == null) return null;
                // A non-null operand that is not a Number, such as a String or Boolean, fails here
                // with ClassCastException.
                Number ln = (Number) leftValue;
                Number rn = (Number) rightValue;
                // Short and Byte are widened to int like Integer, so Short 6 divided by Byte 4
                // gives Integer 1.
                if ((ln instanceof Integer) || (ln instanceof Short) || (ln instanceof Byte)) {
                    int intValue = ln.intValue();
                    if ((rn instanceof Integer) || (rn instanceof Short) || (rn instanceof Byte)) {
                        // Integer division truncates toward zero, so 7 / 2 gives Integer 3 and -7
                        // / 2 gives -3; a zero divisor throws ArithmeticException.
                        return Integer.valueOf(intValue / rn.intValue());
                    }
                    if (rn instanceof Long) {
                        // The int is widened to long, so Integer 7 / Long 2 gives Long 3.
                        return Long.valueOf(intValue / rn.longValue());
                    }
                    if (rn instanceof Float) {
                        // Floating division does not throw on zero: 7 / 2.0f gives Float 3.5, and
                        // 1 / 0.0f gives Float Infinity.
                        return Float.valueOf(intValue / rn.floatValue());
                    }
                    if (rn instanceof Double) {
                        return Double.valueOf(intValue / rn.doubleValue());
                    }
                    // Any other Number subclass on the right, such as BigDecimal, ends here with
                    // UnsupportedOperationException carrying that operand.
                    throw new UnsupportedOperationException(StringUtil.join("This type of addition operation is not supported", rn));
                }
                else if (ln instanceof Long) {
                    // With a Long on the left, every integral right operand gives a Long, and a
                    // zero integral divisor throws ArithmeticException.
                    long longValue = ln.longValue();
                    if ((rn instanceof Integer) || (rn instanceof Short) || (rn instanceof Byte)) {
                        return Long.valueOf(longValue / rn.intValue());
                    }
                    if (rn instanceof Long) {
                        return Long.valueOf(longValue / rn.longValue());
                    }
                    if (rn instanceof Float) {
                        // A long converted to float keeps only 24 bits of precision, so large Long
                        // values lose their low digits before the division.
                        return Float.valueOf(longValue / rn.floatValue());
                    }
                    if (rn instanceof Double) {
                        return Double.valueOf(longValue / rn.doubleValue());
                    }
                    throw new UnsupportedOperationException(StringUtil.join("This type of addition operation is not supported", rn));
                }
                else if (ln instanceof Float) {
                    // A Float on the left stays Float unless the right is a Double.
                    float floatValue = ln.floatValue();
                    if ((rn instanceof Integer) || (rn instanceof Short) || (rn instanceof Byte)) {
                        return Float.valueOf(floatValue / rn.intValue());
                    }
                    if (rn instanceof Long) {
                        return Float.valueOf(floatValue / rn.longValue());
                    }
                    if (rn instanceof Float) {
                        return Float.valueOf(floatValue / rn.floatValue());
                    }
                    if (rn instanceof Double) {
                        // The float is widened to double, so Float 1.5 / Double 0.5 gives Double
                        // 3.0.
                        return Double.valueOf(floatValue / rn.doubleValue());
                    }
                    throw new UnsupportedOperationException(StringUtil.join("This type of addition operation is not supported", rn));
                }
                else if (ln instanceof Double) {
                    // A Double on the left makes every supported combination return Double.
                    double doubleValue = ln.doubleValue();
                    if ((rn instanceof Integer) || (rn instanceof Short) || (rn instanceof Byte)) {
                        return Double.valueOf(doubleValue / rn.intValue());
                    }
                    if (rn instanceof Long) {
                        return Double.valueOf(doubleValue / rn.longValue());
                    }
                    if (rn instanceof Float) {
                        return Double.valueOf(doubleValue / rn.floatValue());
                    }
                    if (rn instanceof Double) {
                        return Double.valueOf(doubleValue / rn.doubleValue());
                    }
                    throw new UnsupportedOperationException(StringUtil.join("This type of addition operation is not supported", rn));
                }
                else {
                    // The left operand is a Number outside the four handled families and is
                    // reported in the exception.
                    throw new UnsupportedOperationException(StringUtil.join("This type of addition operation is not supported", ln));
                }
            }
            // Numeric not-equal. The right child is evaluated only for a non-null left result, and
            // a null on either side yields null rather than true or false.
            case 2: {
                Object leftValue = this.left.evaluate(params);
                if (leftValue == null) return null;
                Object rightValue = this.right.evaluate(params);
                if (rightValue == null) return null;
                // Only the right value is cast to Number. The left value goes to
                // NumberUtil.equal as a plain Object.
                return Boolean.valueOf(!NumberUtil.equal(leftValue, (Number) rightValue));
            }
            // Remainder, with the same type dispatch and null handling as division. The sign
            // follows the dividend: -7 % 3 gives -1 and 7 % -3 gives 1.
            case 3: {
                Object leftValue = this.left.evaluate(params);
                if (leftValue == null) return null;
                Object rightValue = this.right.evaluate(params);
                if (rightValue == null) return null;
                Number ln = (Number) leftValue;
                Number rn = (Number) rightValue;
                if ((ln instanceof Integer) || (ln instanceof Short) || (ln instanceof Byte)) {
                    int intValue = ln.intValue();
                    if ((rn instanceof Integer) || (rn instanceof Short) || (rn instanceof Byte)) {
                        // An Integer zero divisor throws ArithmeticException, whereas the float
                        // and double branches return NaN for a zero divisor.
                        return Integer.valueOf(intValue % rn.intValue());
                    }
                    if (rn instanceof Long) {
                        return Long.valueOf(intValue % rn.longValue());
                    }
                    if (rn instanceof Float) {
                        return Float.valueOf(intValue % rn.floatValue());
                    }
                    if (rn instanceof Double) {
                        return Double.valueOf(intValue % rn.doubleValue());
                    }
                    throw new UnsupportedOperationException(StringUtil.join("This type of addition operation is not supported", rn));
                }
                else if (ln instanceof Long) {
                    long longValue = ln.longValue();
                    if ((rn instanceof Integer) || (rn instanceof Short) || (rn instanceof Byte)) {
                        return Long.valueOf(longValue % rn.intValue());
                    }
                    if (rn instanceof Long) {
                        return Long.valueOf(longValue % rn.longValue());
                    }
                    if (rn instanceof Float) {
                        return Float.valueOf(longValue % rn.floatValue());
                    }
                    if (rn instanceof Double) {
                        return Double.valueOf(longValue % rn.doubleValue());
                    }
                    throw new UnsupportedOperationException(StringUtil.join("This type of addition operation is not supported", rn));
                }
                else if (ln instanceof Float) {
                    float floatValue = ln.floatValue();
                    if ((rn instanceof Integer) || (rn instanceof Short) || (rn instanceof Byte)) {
                        return Float.valueOf(floatValue % rn.intValue());
                    }
                    if (rn instanceof Long) {
                        return Float.valueOf(floatValue % rn.longValue());
                    }
                    if (rn instanceof Float) {
                        return Float.valueOf(floatValue % rn.floatValue());
                    }
                    if (rn instanceof Double) {
                        return Double.valueOf(floatValue % rn.doubleValue());
                    }
                    throw new UnsupportedOperationException(StringUtil.join("This type of addition operation is not supported", rn));
                }
                else if (ln instanceof Double) {
                    double doubleValue = ln.doubleValue();
                    if ((rn instanceof Integer) || (rn instanceof Short) || (rn instanceof Byte)) {
                        return Double.valueOf(doubleValue % rn.intValue());
                    }
                    if (rn instanceof Long) {
                        return Double.valueOf(doubleValue % rn.longValue());
                    }
                    if (rn instanceof Float) {
                        return Double.valueOf(doubleValue % rn.floatValue());
                    }
                    if (rn instanceof Double) {
                        return Double.valueOf(doubleValue % rn.doubleValue());
                    }
                    throw new UnsupportedOperationException(StringUtil.join("This type of addition operation is not supported", rn));
                }
                else {
                    throw new UnsupportedOperationException(StringUtil.join("This type of addition operation is not supported", ln));
                }
            }
            // Numeric equality through NumberUtil.equal. As in case 2, a null operand gives null
            // instead of false, and a non-Number right value throws ClassCastException.
            case 4: {
                Object leftValue = this.left.evaluate(params);
                if (leftValue == null) return null;
                Object rightValue = this.right.evaluate(params);
                if (rightValue == null) return null;
                return Boolean.valueOf(NumberUtil.equal(leftValue, (Number) rightValue));
            }
            // Ordering comparison delegated to ColorMath.lessThan, with the same null-in, null-out
            // rule as cases 2 and 4.
            case 5: {
                Object leftValue = this.left.evaluate(params);
                if (leftValue == null) return null;
                Object rightValue = this.right.evaluate(params);
                if (rightValue == null) return null;
                return Boolean.valueOf(ColorMath.lessThan(leftValue, (Number) rightValue));
            }
            // Multiplication, with the same type dispatch and null handling as division.
            case 6: {
                Object leftValue = this.left.evaluate(params);
                if (leftValue == null) return null;
                Object rightValue = this.right.evaluate(params);
                if (rightValue == null) return null;
                Number ln = (Number) leftValue;
                Number rn = (Number) rightValue;
                if ((ln instanceof Integer) || (ln instanceof Short) || (ln instanceof Byte)) {
                    int intValue = ln.intValue();
                    if ((rn instanceof Integer) || (rn instanceof Short) || (rn instanceof Byte)) {
                        // int multiplication wraps on overflow: Integer 65536 * Integer 65536
                        // gives Integer 0. A Long operand is needed to get Long 4294967296.
                        return Integer.valueOf(intValue * rn.intValue());
                    }
                    if (rn instanceof Long) {
                        // The multiplication is done in long arithmetic, so Integer 65536 * Long
                        // 65536 gives Long 4294967296.
                        return Long.valueOf(intValue * rn.longValue());
                    }
                    if (rn instanceof Float) {
                        return Float.valueOf(intValue * rn.floatValue());
                    }
                    if (rn instanceof Double) {
                        return Double.valueOf(intValue * rn.doubleValue());
                    }
                    throw new UnsupportedOperationException(StringUtil.join("This type of addition operation is not supported", rn));
                }
                else if (ln instanceof Long) {
                    long longValue = ln.longValue();
                    if ((rn instanceof Integer) || (rn instanceof Short) || (rn instanceof Byte)) {
                        return Long.valueOf(longValue * rn.intValue());
                    }
                    if (rn instanceof Long) {
                        return Long.valueOf(longValue * rn.longValue());
                    }
                    if (rn instanceof Float) {
                        // The long is converted to float before multiplying, so the Float result
                        // can be rounded for large Long inputs.
                        return Float.valueOf(longValue * rn.floatValue());
                    }
                    if (rn instanceof Double) {
                        return Double.valueOf(longValue * rn.doubleValue());
                    }
                    throw new UnsupportedOperationException(StringUtil.join("This type of addition operation is not supported", rn));
                }
                else if (ln instanceof Float) {
                    float floatValue = ln.floatValue();
                    if ((rn instanceof Integer) || (rn instanceof Short) || (rn instanceof Byte)) {
                        return Float.valueOf(floatValue * rn.intValue());
                    }
                    if (rn instanceof Long) {
                        return Float.valueOf(floatValue * rn.longValue());
                    }
                    if (rn instanceof Float) {
                        return Float.valueOf(floatValue * rn.floatValue());
                    }
                    if (rn instanceof Double) {
                        return Double.valueOf(floatValue * rn.doubleValue());
                    }
                    throw new UnsupportedOperationException(StringUtil.join("This type of addition operation is not supported", rn));
                }
                else if (ln instanceof Double) {
                    double doubleValue = ln.doubleValue();
                    if ((rn instanceof Integer) || (rn instanceof Short) || (rn instanceof Byte)) {
                        return Double.valueOf(doubleValue * rn.intValue());
                    }
                    if (rn instanceof Long) {
                        return Double.valueOf(doubleValue * rn.longValue());
                    }
                    if (rn instanceof Float) {
                        return Double.valueOf(doubleValue * rn.floatValue());
                    }
                    if (rn instanceof Double) {
                        return Double.valueOf(doubleValue * rn.doubleValue());
                    }
                    throw new UnsupportedOperationException(StringUtil.join("This type of addition operation is not supported", rn));
                }
                else {
                    throw new UnsupportedOperationException(StringUtil.join("This type of addition operation is not supported", ln));
                }
            }
            // Subtraction, with the same type dispatch and null handling as division.
            case 7: {
                Object leftValue = this.left.evaluate(params);
                if (leftValue == null) return null;
                Object rightValue = this.right.evaluate(params);
                if (rightValue == null) return null;
                Number ln = (Number) leftValue;
                Number rn = (Number) rightValue;
                if ((ln instanceof Integer) || (ln instanceof Short) || (ln instanceof Byte)) {
                    int intValue = ln.intValue();
                    if ((rn instanceof Integer) || (rn instanceof Short) || (rn instanceof Byte)) {
                        // int subtraction wraps, so Integer.MIN_VALUE - 1 gives Integer.MAX_VALUE.
                        return Integer.valueOf(intValue - rn.intValue());
                    }
                    if (rn instanceof Long) {
                        // Mixed Integer and Long subtract in long: Integer 5 - Long 7 gives Long
                        // -2.
                        return Long.valueOf(intValue - rn.longValue());
                    }
                    if (rn instanceof Float) {
                        return Float.valueOf(intValue - rn.floatValue());
                    }
                    if (rn instanceof Double) {
                        return Double.valueOf(intValue - rn.doubleValue());
                    }
                    throw new UnsupportedOperationException(StringUtil.join("This type of addition operation is not supported", rn));
                }
                else if (ln instanceof Long) {
                    long longValue = ln.longValue();
                    if ((rn instanceof Integer) || (rn instanceof Short) || (rn instanceof Byte)) {
                        return Long.valueOf(longValue - rn.intValue());
                    }
                    if (rn instanceof Long) {
                        return Long.valueOf(longValue - rn.longValue());
                    }
                    if (rn instanceof Float) {
                        return Float.valueOf(longValue - rn.floatValue());
                    }
                    if (rn instanceof Double) {
                        return Double.valueOf(longValue - rn.doubleValue());
                    }
                    throw new UnsupportedOperationException(StringUtil.join("This type of addition operation is not supported", rn));
                }
                else if (ln instanceof Float) {
                    float floatValue = ln.floatValue();
                    if ((rn instanceof Integer) || (rn instanceof Short) || (rn instanceof Byte)) {
                        return Float.valueOf(floatValue - rn.intValue());
                    }
                    if (rn instanceof Long) {
                        return Float.valueOf(floatValue - rn.longValue());
                    }
                    if (rn instanceof Float) {
                        return Float.valueOf(floatValue - rn.floatValue());
                    }
                    if (rn instanceof Double) {
                        // The float is widened to double, so the result is a Double.
                        return Double.valueOf(floatValue - rn.doubleValue());
                    }
                    throw new UnsupportedOperationException(StringUtil.join("This type of addition operation is not supported", rn));
                }
                else if (ln instanceof Double) {
                    double doubleValue = ln.doubleValue();
                    if ((rn instanceof Integer) || (rn instanceof Short) || (rn instanceof Byte)) {
                        return Double.valueOf(doubleValue - rn.intValue());
                    }
                    if (rn instanceof Long) {
                        return Double.valueOf(doubleValue - rn.longValue());
                    }
                    if (rn instanceof Float) {
                        return Double.valueOf(doubleValue - rn.floatValue());
                    }
                    if (rn instanceof Double) {
                        return Double.valueOf(doubleValue - rn.doubleValue());
                    }
                    throw new UnsupportedOperationException(StringUtil.join("This type of addition operation is not supported", rn));
                }
                else {
                    throw new UnsupportedOperationException(StringUtil.join("This type of addition operation is not supported", ln));
                }
            }
            // Null-aware equality. Unlike the arithmetic cases, both children are always
            // evaluated, and null is compared as a value: null vs null gives true, and null vs
            // anything else gives false.
            case 9: {
                Object leftValue = this.left.evaluate(params);
                Object rightValue = this.right.evaluate(params);
                boolean result;
                if (leftValue == null && rightValue == null) {
                    result = true;
                }
                else if (leftValue == null && rightValue != null) {
                    result = false;
                }
                else if (leftValue != null && rightValue == null) {
                    result = false;
                }
                else {
                    // Two Numbers go through NumberUtil.equal because Object.equals is false for
                    // boxed numbers of different classes, such as Integer 1 and Long 1L. Any other
                    // pair uses the left value's equals, so two Strings compare by content.
                    if (leftValue instanceof Number && rightValue instanceof Number) {
                        result = NumberUtil.equal((Number) leftValue, (Number) rightValue);
                    } else {
                        result = leftValue.equals(rightValue);
                    }
                }
                return Boolean.valueOf(result);
            }
            // The exact complement of case 9 for every input pair: null vs null gives false, and
            // exactly one null gives true.
            case 10: {
                Object leftValue = this.left.evaluate(params);
                Object rightValue = this.right.evaluate(params);
                boolean result;
                if (leftValue == null && rightValue == null) {
                    result = false;
                }
                else if (leftValue == null && rightValue != null) {
                    result = true;
                }
                else if (leftValue != null && rightValue == null) {
                    result = true;
                }
                else {
                    if (leftValue instanceof Number && rightValue instanceof Number) {
                        result = !NumberUtil.equal((Number) leftValue, (Number) rightValue);
                    } else {
                        result = !leftValue.equals(rightValue);
                    }
                }
                return Boolean.valueOf(result);
            }
            case 8: {
                // || short-circuits, so the right child is evaluated only when isTrue returns false
                // for the left result.
                return Boolean.valueOf(isTrue(this.left.evaluate(params)) || isTrue(this.right.evaluate(params)));
            }
            // Reached for any opCode not listed above, including negative values and values above
            // 10. It returns the negation of ColorMath.lessThan, and a null operand still gives
            // null.
            default: {
                Object leftValue = this.left.evaluate(params);
                if (leftValue == null) return null;
                Object rightValue = this.right.evaluate(params);
                if (rightValue == null) return null;
                return Boolean.valueOf(!ColorMath.lessThan(leftValue, (Number) rightValue));
            }
        }
    }

    /**
     * opCodes 0 and 8 call format directly. Every other code goes through OperatorNode.toString,
     * which also returns format, so every node renders as left, operator text, right.
     */
    @Override public String toString() {
        switch (this.opCode) {
            case 0: return this.format();
            case 8: return this.format();
        }
        return super.toString();
    }
}
