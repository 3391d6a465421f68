package decoder;

/**
 * A pooled image header parser: the data it reads and the header it fills.
 */
public final class HeaderParser {
    public Object data;
    public Object header;
}
