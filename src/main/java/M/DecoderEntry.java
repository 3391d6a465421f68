package M;

/**
 * An entry of DiskCacheManager's type 4 registry: a data class and the resource class it
 * decodes to.
 */
public class DecoderEntry {
    public Class dataClass;
    public Class resourceClass;
}
