package token;

/**
 * An operator of an expression, printed as its text.
 */
public enum OperatorToken implements Token {
    ;

    public final String text;

    OperatorToken(String text) {
        this.text = text;
    }
}
