package token;

/**
 * Kind of an expression node, as ExpressionNode.getType reports it.
 */
public interface Token {
}
