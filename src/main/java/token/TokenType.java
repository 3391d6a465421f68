/*
 * Five token kinds, each an enum constant of the Token marker interface.
 */
package token;

public enum TokenType implements Token {
    NUMBER,
    CONSTANT,
    OPERATOR_RESULT,
    VARIABLE,
    STRING
}
