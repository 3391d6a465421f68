package app.collect;

import android.os.Handler;

/**
 * Hands location updates to its handler's thread; with no handler, updates are dropped.
 */
public final class LocationDispatcher {
    public Handler handler;
    /** Told of location updates; with none, buffered locations are not written. */
    public Object callback;
    public LocationBuffer buffer;
}
