package core;

/**
 * The ad config request's parameters. No values are set here: the server that would use them is
 * not reached.
 */
public final class ApiConfig {
    /** Set once the request headers have been built. */
    public static boolean headersSent;
    public static String firstParam = "";
    public static String secondParam = "";
    public static String signSecret = "";
    public static String cipherKey = "";
    public static String keyValue = "";

    public String publicKey = "";

    public String publicKeyText() {
        return publicKey;
    }
}
