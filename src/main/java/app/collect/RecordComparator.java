package app.collect;

import java.util.Comparator;

/**
 * Orders a cache's keys by their records, the most recent first.
 */
public final class RecordComparator implements Comparator<String> {
    public final RecordCache cache;

    public RecordComparator(RecordCache cache) {
        this.cache = cache;
    }

    @Override
    public int compare(String a, String b) {
        return Long.compare(cache.records.get(b).timestamp, cache.records.get(a).timestamp);
    }
}
