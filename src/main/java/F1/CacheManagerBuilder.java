package F1;

/**
 * The builder held by DiskCacheManager's type 5; nothing reads from it.
 */
public class CacheManagerBuilder {
}
