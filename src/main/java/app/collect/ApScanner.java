/*
 * Fields only: each scanner has its own manager, flags, cached results and collector, while the
 * two scan times are static.
 */
package app.collect;

import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;

import java.util.List;

/**
 * Wi-Fi scan state that ScanResultReceiver updates.
 */
public final class ApScanner {
    /**
     * Static, so every ApScanner shares these two times.
     */
    public static long lastScanTime;
    public static long lastResultTime;

    public WifiManager manager;
    public boolean wifiStateChanged;
    public List<ScanResult> cachedResult;
    public LocationDispatcher collector;
}
