package app.collect;

import android.os.Handler;

import java.util.ArrayList;
import java.util.List;

/**
 * Collected events, saved to a file every minute while the queue is open.
 */
public final class EventQueue {
    public boolean closed;
    public boolean dirty;
    public final List<Event> events = new ArrayList<>();
    public byte[] key = new byte[0];
    public String filePath;
    public Handler handler;
    /** The save that is posted again a minute after each run (a TaskDispatcher of useCase 3). */
    public Runnable saveTask;

    /**
     * One event, as the line that is saved.
     */
    public interface Event {
        String serialize();
    }
}
