package core;

/**
 * Stand-in for the decoder of the strings that the code hides. It decodes nothing: the text comes
 * back as given.
 */
public final class StringCodec {
    public static String decode(String text) {
        return text;
    }
}
