package app.lottie;

import java.util.LinkedHashMap;
import java.util.Locale;

public final class LruCache {
    /**
     * Access-ordered, so reads move entries last and the first entry is the least recently used.
     */
    public final LinkedHashMap map = new LinkedHashMap(0, 0.75f, true);
    public int maxSize;
    public int hits;
    public int misses;

    @Override
    public final synchronized String toString() {
        int i;
        int i2 = this.hits;
        int i3 = this.misses;
        int i4 = i2 + i3;
        // With no lookups the rate is 0%. With 3 hits and 1 miss it is 75%.
        if (i4 != 0) {
            i = (i2 * 100) / i4;
        } else {
            i = 0;
        }
        Locale locale = Locale.US;
        return "LruCache[maxSize=" + this.maxSize + ",hits=" + this.hits + ",misses=" + this.misses + ",hitRate=" + i + "%]";
    }
}
