package app.collect;

import android.location.Location;

/**
 * Carries a location update to the dispatcher's handler thread; kind tells which update it is.
 */
public final class LocationTask implements Runnable {
    public final LocationDispatcher dispatcher;
    public final int kind;
    public Location location;

    public LocationTask(LocationDispatcher dispatcher, int kind) {
        this.dispatcher = dispatcher;
        this.kind = kind;
    }

    @Override
    public final void run() {
    }
}
