/*
 * Conditional node that evaluates the condition and then only the selected branch. It formats as
 * "cond?a:b".
 */
package expression;

import ast.ExpressionNode;
import token.Token;
import token.TokenType;

import java.util.Map;

public final class TernaryNode implements ExpressionNode {
    public ExpressionNode condition;
    public ExpressionNode trueBranch;
    public ExpressionNode falseBranch;

    @Override public final String format() {
        return this.condition.format() + "?" + this.trueBranch.format() + ":" + this.falseBranch.format();
    }

    @Override public final Token getType() { return TokenType.OPERATOR_RESULT; }

    @Override public final String toString() { return this.format(); }

    @Override public final Object evaluate(Map params) {
        // A null condition returns null without evaluating either branch, and a non-Boolean
        // condition throws ClassCastException.
        Object condValue = this.condition.evaluate(params);
        if (condValue == null) return null;
        return ((Boolean) condValue).booleanValue() ? this.trueBranch.evaluate(params) : this.falseBranch.evaluate(params);
    }
}
