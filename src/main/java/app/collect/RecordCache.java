package app.collect;

import android.os.Handler;

import java.util.HashMap;

/**
 * Records by key, saved to a file every minute while the cache is enabled. At most maxCount
 * records are kept, none older than expireMillis; 0 means no limit.
 */
public final class RecordCache {
    public boolean enabled;
    public boolean dirty;
    public final HashMap<String, Record> records = new HashMap<>();
    public byte[] key = new byte[0];
    public String filePath;
    public Handler handler;
    /** The save that is posted again a minute after each run (a TaskDispatcher of useCase 2). */
    public Runnable saveTask;
    public long maxCount;
    public long expireMillis;

    public long maxCount() {
        return maxCount;
    }

    public long expireMillis() {
        return expireMillis;
    }

    /**
     * One record: its data, how often it was seen, and when (elapsedRealtime).
     */
    public static final class Record {
        public String data;
        public int count;
        public long timestamp;
    }
}
