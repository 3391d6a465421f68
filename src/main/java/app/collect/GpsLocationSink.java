package app.collect;

import android.location.Location;

/**
 * Receives GPS fixes from a MultiLocationListener of mode 1.
 */
public final class GpsLocationSink {

    public static void handleLocation(GpsLocationSink sink, Location location) {
    }
}
