package app.collect;

import android.location.Location;

/**
 * Network provider state: the time of the last fix, cleared when the provider goes away.
 */
public final class NetworkStrategy {
    public long lastNetworkTime;

    public static void handleLocation(NetworkStrategy strategy, Location location) {
    }
}
