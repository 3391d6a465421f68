package app.collect;

import android.location.Location;

/**
 * GPS provider state: the time of the last fix and the provider state, both cleared when the
 * provider goes away.
 */
public final class GpsStrategy {
    public long lastGpsTime;
    public int gpsState;

    public static void handleLocation(GpsStrategy strategy, Location location) {
    }
}
