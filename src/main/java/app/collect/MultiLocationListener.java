/*
 * Forwards Android location callbacks to one of four consumers, chosen by `mode`. `mode` also
 * decides how `target` is cast. Mode 0 posts the fix to a `LocationDispatcher` handler as a
 * `LocationTask`. Modes 1 and 2 pass it to the static `handleLocation` of `GpsLocationSink` or
 * `GpsStrategy`. Any other mode passes it to `NetworkStrategy`. Provider-disabled and
 * out-of-service callbacks reset the strategies' timestamps in modes 2 and up. Enabling a provider
 * changes nothing in any mode. Every branch catches `Throwable`, so a target of the wrong type has
 * no effect.
 */
package app.collect;

import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.location.LocationProvider;
import android.os.Bundle;
import android.os.Handler;

public final class MultiLocationListener implements LocationListener {
    // Selects which kind of target the callbacks are forwarded to
    public final int mode;
    /**
     * Holds the consumer and must match the type expected for `mode`, or the cast fails and the
     * callback is silently dropped. A null target also makes every callback do nothing.
     */
    public Object target;

    /**
     * This constructor leaves `target` null, so callers must assign it before callbacks have any
     * effect.
     */
    public MultiLocationListener(int mode) {
        this.mode = mode;
    }

    private final void logStart(String message) {
    }

    private final void logStop(String message) {
    }

    private final void logPause(String message) {
    }

    private final void logResume(String message) {
    }

    private final void logError(String message) {
    }

    private final void logEvent(String message, int code, Bundle extras) {
    }

    private final void logStatusEvent(String message, int code, Bundle extras) {
    }


    @Override
    public final void onLocationChanged(Location location) {
        switch (mode) {
          case 0:
            try {
                LocationDispatcher dispatcher = (LocationDispatcher) this.target;
                if (dispatcher != null) {
                    try {
                        Handler handler = dispatcher.handler;
                        if (handler != null) {
                            // Handing the fix to `LocationTask` with code 1 moves the work onto
                            // the dispatcher's handler thread. If the handler is null, the fix is
                            // dropped.
                            LocationTask task = new LocationTask(dispatcher, 1);
                            task.location = location;
                            handler.post(task);
                        }
                    } catch (Throwable e) {
                        // Failures while posting are logged, while a failed cast is caught by the
                        // outer handler without logging.
                        ErrorLogger.log("cl", "olcc", e);
                    }
                }
            } catch (Throwable ignored) {
            }
            break;
          case 1:
            try {
                GpsLocationSink sink = (GpsLocationSink) this.target;
                if (sink != null) {
                    GpsLocationSink.handleLocation(sink, location);
                }
            } catch (Throwable ignored) {
            }
            break;
          case 2:
            try {
                GpsStrategy strategy = (GpsStrategy) this.target;
                if (strategy != null) {
                    GpsStrategy.handleLocation(strategy, location);
                }
            } catch (Throwable ignored) {
            }
            break;
          // This branch covers mode 3 and every other value not matched above.
          default:
            try {
                NetworkStrategy strategy = (NetworkStrategy) this.target;
                if (strategy != null) {
                    NetworkStrategy.handleLocation(strategy, location);
                }
            } catch (Throwable ignored) {
            }
            break;
        }
    }

    @Override
    public final void onProviderDisabled(String provider) {
        switch (mode) {
          case 0:
          case 1:
            break;
          case 2:
            try {
                GpsStrategy strategy = (GpsStrategy) this.target;
                if (strategy != null) {
                    // The provider name is compared case-insensitively, and only GPS resets this
                    // state. Disabling the network provider leaves `GpsStrategy` unchanged.
                    if (LocationManager.GPS_PROVIDER.equalsIgnoreCase(provider)) {
                        strategy.lastGpsTime = 0L;
                        strategy.gpsState = 0;
                    }
                }
            } catch (Throwable ignored) {
            }
            break;
          default:
            try {
                NetworkStrategy strategy = (NetworkStrategy) this.target;
                if (strategy != null) {
                    // Only the network provider resets `lastNetworkTime`.
                    if (LocationManager.NETWORK_PROVIDER.equalsIgnoreCase(provider)) {
                        strategy.lastNetworkTime = 0L;
                    }
                }
            } catch (Throwable ignored) {
            }
            break;
        }
    }

    @Override
    public final void onProviderEnabled(String provider) {
        switch (mode) {
          case 0:
            break;
          case 1:
            break;
          default:
            break;
        }
    }

    @Override
    public final void onStatusChanged(String provider, int status, Bundle extras) {
        switch (mode) {
          case 0:
          case 1:
            break;
          case 2:
            try {
                GpsStrategy strategy = (GpsStrategy) this.target;
                if (strategy != null) {
                    // An out-of-service provider is handled the same way as disabling it.
                    if (status == LocationProvider.OUT_OF_SERVICE) {
                        strategy.lastGpsTime = 0L;
                        strategy.gpsState = 0;
                    }
                }
            } catch (Throwable ignored) {
            }
            break;
          default:
            try {
                NetworkStrategy strategy = (NetworkStrategy) this.target;
                if (strategy != null) {
                    // As with GPS, any provider reporting `OUT_OF_SERVICE` clears
                    // `lastNetworkTime`, whatever its name.
                    if (status == LocationProvider.OUT_OF_SERVICE) {
                        strategy.lastNetworkTime = 0L;
                    }
                }
            } catch (Throwable ignored) {
            }
            break;
        }
    }

    /**
     * Fixes `mode` at 1 and binds the sink in one step, so it is ready for callbacks at once.
     */
    public MultiLocationListener(GpsLocationSink target) {
        this.mode = 1;
        this.target = target;
    }
}
