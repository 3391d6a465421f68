package ast;

import java.util.Map;

import token.Token;

/**
 * Node of a parsed expression: prints itself, tells its kind and evaluates against params.
 */
public interface ExpressionNode {
    String format();

    Token getType();

    Object evaluate(Map params);
}
