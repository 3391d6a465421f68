/*
 * Shared base for binary operator nodes. It holds the operator token, and left and right children
 * that are assigned after construction. It renders them infix with no spacing, so a plus token
 * between a and b formats as "a+b".
 */
package expression;

import token.OperatorToken;
import token.Token;
import token.TokenType;
import ast.ExpressionNode;

public abstract class OperatorNode implements ExpressionNode {
    public ExpressionNode left;
    public ExpressionNode right;
    public final OperatorToken operator;
    public OperatorNode(OperatorToken operator) { this.operator = operator; }

    @Override public final String format() {
        return this.left.format() + this.operator.text + this.right.format();
    }

    @Override public final Token getType() { return TokenType.OPERATOR_RESULT; }

    @Override public String toString() { return this.format(); }
}
