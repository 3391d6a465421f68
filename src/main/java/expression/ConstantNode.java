/*
 * Leaf node for a literal, whose meaning comes from the type code: 0 holds an OperatorToken, 1 an
 * IdentifierToken, 2 a Number, and any other code a Boolean or null keyword. format, getType,
 * toString and evaluate each switch on this same code and cast value to match it.
 */
package expression;

import token.IdentifierToken;
import token.OperatorToken;
import token.Token;
import token.TokenType;
import ast.ExpressionNode;

import java.io.Serializable;
import java.util.Map;

public final class ConstantNode implements ExpressionNode {
    public final int type;
    /**
     * Public and mutable, because the no-argument constructor leaves it unset for the caller to
     * fill in.
     */
    public Serializable value;

    /**
     * The caller's type must match the class of token, otherwise the casts in format() and getType()
     * throw.
     */
    public ConstantNode(Enum token, int type) {
        this.type = type;
        this.value = token;
    }

    /**
     * The keyword is matched case-insensitively, so "TRUE" gives Boolean true and "Null" gives a
     * null value. Any other word throws IllegalArgumentException. Type 3 lands in the default
     * branch of every switch.
     */
    public ConstantNode(String keyword) {
        this.type = 3;
        if (keyword.equalsIgnoreCase("true")) {
            this.value = Boolean.valueOf(true);
        }
        else if (keyword.equalsIgnoreCase("false")) {
            this.value = Boolean.valueOf(false);
        }
        else {
            if (!keyword.equalsIgnoreCase("null")) {
                throw new IllegalArgumentException();
            }
            this.value = null;
        }
    }

    /**
     * Creates a number constant with value unset. A Number must be assigned to value before format
     * or toString, because both call toString on it.
     */
    public ConstantNode() {
        this.type = 2;
    }

    @Override public final String format() {
        switch (this.type) {
            case 0: return ((OperatorToken) this.value).text;
            case 1: return ((IdentifierToken) this.value).text;
            case 2: return ((Number) this.value).toString();
            default: {
                Object keywordValue = (Boolean) this.value;
                // A null keyword always renders as "NULL", whatever case it was written in.
                return keywordValue != null ? keywordValue.toString() : "NULL";
            }
        }
    }

    @Override public final Token getType() {
        switch (this.type) {
            case 0: return (OperatorToken) this.value;
            case 1: return (IdentifierToken) this.value;
            case 2: return TokenType.NUMBER;
        }
        return TokenType.CONSTANT;
    }

    @Override public final String toString() {
        switch (this.type) {
            case 0: return ((OperatorToken) this.value).text;
            case 1: return ((IdentifierToken) this.value).text;
            case 2: return ((Number) this.value).toString();
        }
        return "KeywordNode [keywordValue=" + this.value + "]";
    }

    @Override public final Object evaluate(Map params) {
        switch (this.type) {
            case 0:
            // Operator and identifier constants have no value to compute and throw
            // UnsupportedOperationException. Number and keyword constants return value as is, so a
            // null keyword evaluates to null.
            case 1: throw new UnsupportedOperationException();
            case 2: return (Number) this.value;
        }
        return (Boolean) this.value;
    }
}
