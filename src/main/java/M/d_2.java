package M;

/**
 * An entry of DiskCacheManager's type 4 registry: a data class (a) and the resource class it
 * decodes to (b).
 */
public class d_2 {
    public Class a;
    public Class b;
}
