package app.collect;

import java.util.ArrayList;
import java.util.List;

/**
 * Locations gathered between writes; needsFlush is set once they should be written out.
 */
public final class LocationBuffer {
    public List<Object> locations = new ArrayList<>();
    public boolean needsFlush;

    /**
     * Starts a new batch; with clear, the next locations go to a new list, so a list read
     * before the flush keeps what it held.
     */
    public void flush(boolean clear) {
        needsFlush = false;
        if (clear) {
            locations = new ArrayList<>();
        }
    }
}
