package token;

/**
 * An identifier of an expression, printed as its text.
 */
public enum IdentifierToken implements Token {
    ;

    public final String text;

    IdentifierToken(String text) {
        this.text = text;
    }
}
