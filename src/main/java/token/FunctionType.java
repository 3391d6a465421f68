/*
 * Token kind holding the single constant METHOD, beside TokenType's kinds.
 */
package token;

public enum FunctionType implements Token {
    METHOD
}
