/*
 * Keeps cache entries in an access-ordered map and reports hit statistics.
 */
package app.lottie;

import java.util.LinkedHashMap;

public final class LruCache {
    /**
     * The access-order flag (true) makes iteration run from least to most recently accessed.
     */
    public final LinkedHashMap map = new LinkedHashMap(0, 0.75f, true);
    public int maxSize;
    public int hits;
    public int misses;

    @Override
    public final synchronized String toString() {
        int hitRate;
        int hits = this.hits;
        int misses = this.misses;
        int lookups = hits + misses;
        // Zero lookups give 0%, which avoids dividing by zero; integer division truncates, so 2
        // hits and 1 miss give 66%.
        if (lookups != 0) {
            hitRate = (hits * 100) / lookups;
        } else {
            hitRate = 0;
        }
        return "LruCache[maxSize=" + this.maxSize + ",hits=" + this.hits + ",misses=" + this.misses + ",hitRate=" + hitRate + "%]";
    }
}
