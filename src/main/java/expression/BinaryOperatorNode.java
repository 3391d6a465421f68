package expression;

import app.core.ColorMath;
import token.OperatorToken;
import numeric.NumberUtil;
import text.StringUtil;

import java.util.Map;

/**
 * Evaluates its two children and combines the results according to opCode. The left child is
 * always evaluated first.
 */
public final class BinaryOperatorNode extends OperatorNode {
    public final int opCode;
    public BinaryOperatorNode(OperatorToken t, int opCode) { super(t); this.opCode = opCode; }

    // Only Boolean true counts as true; null and any other value count as false.
    private static boolean isTrue(Object value) { return Boolean.TRUE.equals(value); }

    /**
     * For the arithmetic and ordering cases, a null left value returns null before the right child
     * is evaluated. Cases 9 and 10 always evaluate both sides and treat null as a comparable
     * value.
     */
    @Override public final Object evaluate(Map params) {
        switch (this.opCode) {
            // && short-circuits, so the right child is evaluated only when isTrue returns true for
            // the left result.
            case 0: return Boolean.valueOf(isTrue(this.left.evaluate(params)) && isTrue(this.right.evaluate(params)));
            // Division. The result takes the wider operand type: Integer 7 / Integer 2 gives
            // Integer 3, while Integer 7 / Float 2 gives Float 3.5. An integer or long divisor of
            // zero throws ArithmeticException. A float or double divisor of zero gives Infinity or
            // NaN.
            case 1: {
                Object leftValue = this.left.evaluate(params);
                if (leftValue == null) return null;
                Object rightValue = this.right.evaluate(params);
                if (rightValue == null) return null;
                // A non-Number operand, such as a Boolean, throws ClassCastException here.
                Number ln = (Number) leftValue;
                Number rn = (Number) rightValue;
                // Short and Byte are handled as int, so Short 6 / Short 3 returns an Integer, not
                // a Short.
                if ((ln instanceof Integer) || (ln instanceof Short) || (ln instanceof Byte)) {
                    int intValue = ln.intValue();
                    if ((rn instanceof Integer) || (rn instanceof Short) || (rn instanceof Byte)) {
                        // Integer.MIN_VALUE / -1 wraps back to Integer.MIN_VALUE without any
                        // error.
                        return Integer.valueOf(intValue / rn.intValue());
                    }
                    if (rn instanceof Long) {
                        // intValue is widened to long before the division, so the result is a
                        // Long.
                        return Long.valueOf(intValue / rn.longValue());
                    }
                    if (rn instanceof Float) {
                        return Float.valueOf(intValue / rn.floatValue());
                    }
                    if (rn instanceof Double) {
                        return Double.valueOf(intValue / rn.doubleValue());
                    }
                    // Any other Number type, for example BigDecimal, ends at this throw.
                    throw new UnsupportedOperationException(StringUtil.join("This type of addition operation is not supported", rn));
                }
                else if (ln instanceof Long) {
                    long longValue = ln.longValue();
                    if ((rn instanceof Integer) || (rn instanceof Short) || (rn instanceof Byte)) {
                        return Long.valueOf(longValue / rn.intValue());
                    }
                    if (rn instanceof Long) {
                        return Long.valueOf(longValue / rn.longValue());
                    }
                    if (rn instanceof Float) {
                        return Float.valueOf(longValue / rn.floatValue());
                    }
                    if (rn instanceof Double) {
                        return Double.valueOf(longValue / rn.doubleValue());
                    }
                    throw new UnsupportedOperationException(StringUtil.join("This type of addition operation is not supported", rn));
                }
                else if (ln instanceof Float) {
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
                        return Double.valueOf(floatValue / rn.doubleValue());
                    }
                    throw new UnsupportedOperationException(StringUtil.join("This type of addition operation is not supported", rn));
                }
                else if (ln instanceof Double) {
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
                    throw new UnsupportedOperationException(StringUtil.join("This type of addition operation is not supported", ln));
                }
            }
            case 2: {
                Object leftValue2 = this.left.evaluate(params);
                if (leftValue2 == null) return null;
                Object rightValue2 = this.right.evaluate(params);
                if (rightValue2 == null) return null;
                // Only the right value is cast to Number. The left value goes to
                // NumberUtil.equal as a plain Object.
                return Boolean.valueOf(!NumberUtil.equal(leftValue2, (Number) rightValue2));
            }
            // Remainder, with the same type widening as division. The sign follows the dividend:
            // -7 % 3 gives -1. For floating operands, 7.5 % 2 gives 1.5. An integer or long
            // divisor of zero throws ArithmeticException.
            case 3: {
                Object leftValue3 = this.left.evaluate(params);
                if (leftValue3 == null) return null;
                Object rightValue3 = this.right.evaluate(params);
                if (rightValue3 == null) return null;
                Number ln3 = (Number) leftValue3;
                Number rn3 = (Number) rightValue3;
                if ((ln3 instanceof Integer) || (ln3 instanceof Short) || (ln3 instanceof Byte)) {
                    int intValue3 = ln3.intValue();
                    if ((rn3 instanceof Integer) || (rn3 instanceof Short) || (rn3 instanceof Byte)) {
                        return Integer.valueOf(intValue3 % rn3.intValue());
                    }
                    if (rn3 instanceof Long) {
                        return Long.valueOf(intValue3 % rn3.longValue());
                    }
                    if (rn3 instanceof Float) {
                        return Float.valueOf(intValue3 % rn3.floatValue());
                    }
                    if (rn3 instanceof Double) {
                        return Double.valueOf(intValue3 % rn3.doubleValue());
                    }
                    throw new UnsupportedOperationException(StringUtil.join("This type of addition operation is not supported", rn3));
                }
                else if (ln3 instanceof Long) {
                    long longValue3 = ln3.longValue();
                    if ((rn3 instanceof Integer) || (rn3 instanceof Short) || (rn3 instanceof Byte)) {
                        return Long.valueOf(longValue3 % rn3.intValue());
                    }
                    if (rn3 instanceof Long) {
                        return Long.valueOf(longValue3 % rn3.longValue());
                    }
                    if (rn3 instanceof Float) {
                        return Float.valueOf(longValue3 % rn3.floatValue());
                    }
                    if (rn3 instanceof Double) {
                        return Double.valueOf(longValue3 % rn3.doubleValue());
                    }
                    throw new UnsupportedOperationException(StringUtil.join("This type of addition operation is not supported", rn3));
                }
                else if (ln3 instanceof Float) {
                    float floatValue3 = ln3.floatValue();
                    if ((rn3 instanceof Integer) || (rn3 instanceof Short) || (rn3 instanceof Byte)) {
                        return Float.valueOf(floatValue3 % rn3.intValue());
                    }
                    if (rn3 instanceof Long) {
                        return Float.valueOf(floatValue3 % rn3.longValue());
                    }
                    if (rn3 instanceof Float) {
                        return Float.valueOf(floatValue3 % rn3.floatValue());
                    }
                    if (rn3 instanceof Double) {
                        return Double.valueOf(floatValue3 % rn3.doubleValue());
                    }
                    throw new UnsupportedOperationException(StringUtil.join("This type of addition operation is not supported", rn3));
                }
                else if (ln3 instanceof Double) {
                    double doubleValue3 = ln3.doubleValue();
                    if ((rn3 instanceof Integer) || (rn3 instanceof Short) || (rn3 instanceof Byte)) {
                        return Double.valueOf(doubleValue3 % rn3.intValue());
                    }
                    if (rn3 instanceof Long) {
                        return Double.valueOf(doubleValue3 % rn3.longValue());
                    }
                    if (rn3 instanceof Float) {
                        return Double.valueOf(doubleValue3 % rn3.floatValue());
                    }
                    if (rn3 instanceof Double) {
                        return Double.valueOf(doubleValue3 % rn3.doubleValue());
                    }
                    throw new UnsupportedOperationException(StringUtil.join("This type of addition operation is not supported", rn3));
                }
                else {
                    throw new UnsupportedOperationException(StringUtil.join("This type of addition operation is not supported", ln3));
                }
            }
            case 4: {
                Object leftValue4 = this.left.evaluate(params);
                if (leftValue4 == null) return null;
                Object rightValue4 = this.right.evaluate(params);
                if (rightValue4 == null) return null;
                return Boolean.valueOf(NumberUtil.equal(leftValue4, (Number) rightValue4));
            }
            // Only the right value is cast to Number. A null on either side yields null, not
            // false.
            case 5: {
                Object leftValue5 = this.left.evaluate(params);
                if (leftValue5 == null) return null;
                Object rightValue5 = this.right.evaluate(params);
                if (rightValue5 == null) return null;
                return Boolean.valueOf(ColorMath.lessThan(leftValue5, (Number) rightValue5));
            }
            // Multiplication, with the same widening rules. int times int wraps silently: 65536 *
            // 65536 gives Integer 0.
            case 6: {
                Object leftValue6 = this.left.evaluate(params);
                if (leftValue6 == null) return null;
                Object rightValue6 = this.right.evaluate(params);
                if (rightValue6 == null) return null;
                Number ln6 = (Number) leftValue6;
                Number rn6 = (Number) rightValue6;
                if ((ln6 instanceof Integer) || (ln6 instanceof Short) || (ln6 instanceof Byte)) {
                    int intValue6 = ln6.intValue();
                    if ((rn6 instanceof Integer) || (rn6 instanceof Short) || (rn6 instanceof Byte)) {
                        return Integer.valueOf(intValue6 * rn6.intValue());
                    }
                    if (rn6 instanceof Long) {
                        // The int operand is widened to long first, so Integer 65536 * Long 65536
                        // gives 4294967296 with no wrap.
                        return Long.valueOf(intValue6 * rn6.longValue());
                    }
                    if (rn6 instanceof Float) {
                        return Float.valueOf(intValue6 * rn6.floatValue());
                    }
                    if (rn6 instanceof Double) {
                        return Double.valueOf(intValue6 * rn6.doubleValue());
                    }
                    throw new UnsupportedOperationException(StringUtil.join("This type of addition operation is not supported", rn6));
                }
                else if (ln6 instanceof Long) {
                    long longValue6 = ln6.longValue();
                    if ((rn6 instanceof Integer) || (rn6 instanceof Short) || (rn6 instanceof Byte)) {
                        return Long.valueOf(longValue6 * rn6.intValue());
                    }
                    if (rn6 instanceof Long) {
                        return Long.valueOf(longValue6 * rn6.longValue());
                    }
                    if (rn6 instanceof Float) {
                        // The long is converted to float, so values above 2^24 can lose low
                        // digits.
                        return Float.valueOf(longValue6 * rn6.floatValue());
                    }
                    if (rn6 instanceof Double) {
                        return Double.valueOf(longValue6 * rn6.doubleValue());
                    }
                    throw new UnsupportedOperationException(StringUtil.join("This type of addition operation is not supported", rn6));
                }
                else if (ln6 instanceof Float) {
                    float floatValue6 = ln6.floatValue();
                    if ((rn6 instanceof Integer) || (rn6 instanceof Short) || (rn6 instanceof Byte)) {
                        return Float.valueOf(floatValue6 * rn6.intValue());
                    }
                    if (rn6 instanceof Long) {
                        return Float.valueOf(floatValue6 * rn6.longValue());
                    }
                    if (rn6 instanceof Float) {
                        return Float.valueOf(floatValue6 * rn6.floatValue());
                    }
                    if (rn6 instanceof Double) {
                        return Double.valueOf(floatValue6 * rn6.doubleValue());
                    }
                    throw new UnsupportedOperationException(StringUtil.join("This type of addition operation is not supported", rn6));
                }
                else if (ln6 instanceof Double) {
                    double doubleValue6 = ln6.doubleValue();
                    if ((rn6 instanceof Integer) || (rn6 instanceof Short) || (rn6 instanceof Byte)) {
                        return Double.valueOf(doubleValue6 * rn6.intValue());
                    }
                    if (rn6 instanceof Long) {
                        return Double.valueOf(doubleValue6 * rn6.longValue());
                    }
                    if (rn6 instanceof Float) {
                        return Double.valueOf(doubleValue6 * rn6.floatValue());
                    }
                    if (rn6 instanceof Double) {
                        return Double.valueOf(doubleValue6 * rn6.doubleValue());
                    }
                    throw new UnsupportedOperationException(StringUtil.join("This type of addition operation is not supported", rn6));
                }
                else {
                    throw new UnsupportedOperationException(StringUtil.join("This type of addition operation is not supported", ln6));
                }
            }
            // Subtraction, with the same widening rules. Integer.MIN_VALUE - 1 wraps to
            // Integer.MAX_VALUE.
            case 7: {
                Object leftValue7 = this.left.evaluate(params);
                if (leftValue7 == null) return null;
                Object rightValue7 = this.right.evaluate(params);
                if (rightValue7 == null) return null;
                Number ln7 = (Number) leftValue7;
                Number rn7 = (Number) rightValue7;
                if ((ln7 instanceof Integer) || (ln7 instanceof Short) || (ln7 instanceof Byte)) {
                    int intValue7 = ln7.intValue();
                    if ((rn7 instanceof Integer) || (rn7 instanceof Short) || (rn7 instanceof Byte)) {
                        return Integer.valueOf(intValue7 - rn7.intValue());
                    }
                    if (rn7 instanceof Long) {
                        return Long.valueOf(intValue7 - rn7.longValue());
                    }
                    if (rn7 instanceof Float) {
                        return Float.valueOf(intValue7 - rn7.floatValue());
                    }
                    if (rn7 instanceof Double) {
                        return Double.valueOf(intValue7 - rn7.doubleValue());
                    }
                    throw new UnsupportedOperationException(StringUtil.join("This type of addition operation is not supported", rn7));
                }
                else if (ln7 instanceof Long) {
                    long longValue7 = ln7.longValue();
                    if ((rn7 instanceof Integer) || (rn7 instanceof Short) || (rn7 instanceof Byte)) {
                        return Long.valueOf(longValue7 - rn7.intValue());
                    }
                    if (rn7 instanceof Long) {
                        return Long.valueOf(longValue7 - rn7.longValue());
                    }
                    if (rn7 instanceof Float) {
                        return Float.valueOf(longValue7 - rn7.floatValue());
                    }
                    if (rn7 instanceof Double) {
                        return Double.valueOf(longValue7 - rn7.doubleValue());
                    }
                    throw new UnsupportedOperationException(StringUtil.join("This type of addition operation is not supported", rn7));
                }
                else if (ln7 instanceof Float) {
                    float floatValue7 = ln7.floatValue();
                    if ((rn7 instanceof Integer) || (rn7 instanceof Short) || (rn7 instanceof Byte)) {
                        return Float.valueOf(floatValue7 - rn7.intValue());
                    }
                    if (rn7 instanceof Long) {
                        return Float.valueOf(floatValue7 - rn7.longValue());
                    }
                    if (rn7 instanceof Float) {
                        return Float.valueOf(floatValue7 - rn7.floatValue());
                    }
                    if (rn7 instanceof Double) {
                        return Double.valueOf(floatValue7 - rn7.doubleValue());
                    }
                    throw new UnsupportedOperationException(StringUtil.join("This type of addition operation is not supported", rn7));
                }
                else if (ln7 instanceof Double) {
                    double doubleValue7 = ln7.doubleValue();
                    if ((rn7 instanceof Integer) || (rn7 instanceof Short) || (rn7 instanceof Byte)) {
                        return Double.valueOf(doubleValue7 - rn7.intValue());
                    }
                    if (rn7 instanceof Long) {
                        return Double.valueOf(doubleValue7 - rn7.longValue());
                    }
                    if (rn7 instanceof Float) {
                        return Double.valueOf(doubleValue7 - rn7.floatValue());
                    }
                    if (rn7 instanceof Double) {
                        return Double.valueOf(doubleValue7 - rn7.doubleValue());
                    }
                    throw new UnsupportedOperationException(StringUtil.join("This type of addition operation is not supported", rn7));
                }
                else {
                    throw new UnsupportedOperationException(StringUtil.join("This type of addition operation is not supported", ln7));
                }
            }
            // Equality that accepts null: null == null is true, and null against a value is false.
            // A Number pair goes through NumberUtil.equal, because Object.equals reports Integer 1
            // and Long 1 as unequal.
            case 9: {
                Object leftValue9 = this.left.evaluate(params);
                Object rightValue9 = this.right.evaluate(params);
                boolean result;
                if (leftValue9 == null && rightValue9 == null) {
                    result = true;
                }
                else if (leftValue9 == null && rightValue9 != null) {
                    result = false;
                }
                else if (leftValue9 != null && rightValue9 == null) {
                    result = false;
                }
                else {
                    if (leftValue9 instanceof Number && rightValue9 instanceof Number) {
                        result = NumberUtil.equal((Number) leftValue9, (Number) rightValue9);
                    } else {
                        // For non-Number values this is plain equals, so a Number against a String
                        // compares false.
                        result = leftValue9.equals(rightValue9);
                    }
                }
                return Boolean.valueOf(result);
            }
            // The exact negation of case 9 for every input, including the null combinations.
            case 10: {
                Object leftValue10 = this.left.evaluate(params);
                Object rightValue10 = this.right.evaluate(params);
                boolean result2;
                if (leftValue10 == null && rightValue10 == null) {
                    result2 = false;
                }
                else if (leftValue10 == null && rightValue10 != null) {
                    result2 = true;
                }
                else if (leftValue10 != null && rightValue10 == null) {
                    result2 = true;
                }
                else {
                    if (leftValue10 instanceof Number && rightValue10 instanceof Number) {
                        result2 = !NumberUtil.equal((Number) leftValue10, (Number) rightValue10);
                    } else {
                        result2 = !leftValue10.equals(rightValue10);
                    }
                }
                return Boolean.valueOf(result2);
            }
            case 8: {
                // || short-circuits, so the right child is evaluated only when isTrue returns false
                // for the left result.
                return Boolean.valueOf(isTrue(this.left.evaluate(params)) || isTrue(this.right.evaluate(params)));
            }
            // Every opCode not listed above lands here, including ones outside the known range.
            // The result is the negation of ColorMath.lessThan, and null operands still yield
            // null.
            default: {
                Object leftValue11 = this.left.evaluate(params);
                if (leftValue11 == null) return null;
                Object rightValue11 = this.right.evaluate(params);
                if (rightValue11 == null) return null;
                return Boolean.valueOf(!ColorMath.lessThan(leftValue11, (Number) rightValue11));
            }
        }
    }

    /**
     * OperatorNode.toString also returns format(), so every opCode prints the same text.
     */
    @Override public String toString() {
        switch (this.opCode) {
            case 0: return this.format();
            case 8: return this.format();
        }
        return super.toString();
    }
}
