/*
 * Broadcast receiver whose behaviour depends on kind. Kind 0 treats the owner as a ScanController
 * and reacts to Wi-Fi broadcasts; any other kind treats the owner as a ColorStopParser and stores
 * the battery percentage in its mode field. For Wi-Fi, a state change flags the scanner, a network
 * change drops its cached result, and scan results update timestamps and post a task to the
 * collector's handler. Errors are caught inside onReceive and are logged or dropped.
 */
package app.collect;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;

import app.gradient.ColorStopParser;
import app.task.TaskDispatcher;

public final  class ScanResultReceiver extends BroadcastReceiver {


    /**
     * Zero selects Wi-Fi handling; any other value selects battery handling.
     */
    public final int kind;
    /**
     * Cast to a ScanController or a ColorStopParser depending on kind.
     */
    public final Object owner;


    public ScanResultReceiver(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        switch (this.kind){
            case 0:
                if (context != null && intent != null) {
                    ApScanner scanner;
                    try {
                        String action = intent.getAction();
                        if (TextUtils.isEmpty(action)) {
                            return;
                        }
                        // Broadcasts other than scan results are handled here and always return
                        // before the results step below.
                        if (!action.equals(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION)) {
                            if (action.equals(WifiManager.WIFI_STATE_CHANGED_ACTION)) {
                                scanner = ((ScanController)this.owner).scanner;
                                if (scanner != null && scanner.manager != null) {
                                    // The flag is set only when the scanner has a manager.
                                    scanner.wifiStateChanged = true;
                                }

                                return;
                            }
                            if (action.equals(WifiManager.NETWORK_STATE_CHANGED_ACTION)) {
                                scanner = ((ScanController)this.owner).scanner;
                                if (scanner != null) {
                                    // A network state change drops the scanner's cached result.
                                    scanner.cachedResult = null;
                                }
                            }
                            return;
                        }
                        scanner = ((ScanController)this.owner).scanner;
                        // Scan time is recorded at most once every 4.9 seconds.
                        if (scanner != null && scanner.manager != null && SystemClock.elapsedRealtime() - ApScanner.lastScanTime > 4900L) {
                            ApScanner.lastScanTime = SystemClock.elapsedRealtime();
                        }
                    } catch (Throwable e) {
                        Logger.error("Aps", "onReceive", e);
                        return;
                    }

                    try {
                        // EXTRA_RESULTS_UPDATED defaults to true, so an intent without it counts
                        // as new results, while an explicit false skips the notification.
                        if (intent.getExtras() != null && intent.getExtras().getBoolean(WifiManager.EXTRA_RESULTS_UPDATED, true)) {
                            scanner = ((ScanController)this.owner).scanner;
                            if (scanner != null) {
                                // This stamp uses wall-clock time, whereas lastScanTime uses
                                // elapsedRealtime, so the two values cannot be compared directly.
                                ApScanner.lastResultTime = System.currentTimeMillis();
                                LocationDispatcher collector = scanner.collector;
                                if (collector != null) {
                                    try {
                                        Handler handler = collector.handler;
                                        if (handler != null) {
                                            // Posting the task lets the collector's work run on
                                            // its handler's thread instead of inside onReceive.
                                            handler.post(new TaskDispatcher(1, collector));
                                        }
                                    } catch (Throwable e) {
                                        Logger.error("cl", "upw", e);
                                    }
                                }
                            }
                        }
                    } catch (Throwable ignored) {
                    }
                }
                return;
            default:
                // The battery level is scaled to a percentage: level 45 of scale 50 gives 45 * 100
                // / 50 = 90. Missing extras default to 0 and 100, which gives 0.
                try {
                    if (Intent.ACTION_BATTERY_CHANGED.equals(intent.getAction())) {
                        ((ColorStopParser)this.owner).mode = (int)(intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0) * 100.0F / intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100));
                    }
                } catch (Throwable ignored) {
                }

                return;
        }
    }
}
