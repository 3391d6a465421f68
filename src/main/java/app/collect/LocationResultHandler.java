/*
 * Handles AMap location callbacks for the `a_2` manager and tracks consecutive failures. Each
 * callback stores the latest event in `manager.s`, but only while `manager.o` is set. A fix with
 * error code 0 records its elapsed time and calls `manager.g` with codes 5 and 6. A failed or null
 * event schedules code 8 after 2000 ms unless `manager.m` is set. Once failures reach three, it
 * passes the error code to `manager.f(1002)`.
 */
package app.collect;

import android.os.Bundle;
import android.os.SystemClock;
import com.loc.a_2;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;

public final class LocationResultHandler implements AMapLocationListener {
    public final a_2 manager;

    public LocationResultHandler(a_2 manager) {
        this.manager = manager;
    }

    @Override
    public final void onLocationChanged(AMapLocation event) {
        try {
            // When `manager.o` is false, the event is dropped: nothing is stored or counted.
            if (!manager.o) {
                return;
            }
            manager.s = event;
            int errorCode;
            int handled;
            if (event != null) {
                errorCode = event.getErrorCode();
                if (errorCode == 0) {
                    manager.t = SystemClock.elapsedRealtime();
                    manager.g(5, null, 0L);
                    handled = 1;
                } else {
                    a_2.h(errorCode, "\u5b9a\u4f4d\u5931\u8d25", event.getErrorInfo(), "locationDetail:" + event.getLocationDetail());
                    handled = 0;
                }
            } else {
                // A null event counts as a failure, and 8 is the code reported for it.
                errorCode = 8;
                handled = 0;
            }
            if (handled != 0) {
                // Resetting the counter here means the threshold below counts only failures in a
                // row.
                manager.v = 0;
                manager.g(6, null, 0L);
                return;
            }
            Bundle bundle = new Bundle();
            if (!manager.m) {
                manager.o(7);
                bundle.putLong("interval", 2000L);
                manager.g(8, bundle, 2000L);
            }
            // Example: after two failures `v` is 2, and a third failure raises it to 3. That call
            // is the first to send 1002 with `errorCode` in the bundle. Each later failure sends
            // it again until a success resets `v`.
            if (++manager.v >= 3) {
                bundle.putInt("location_errorcode", errorCode);
                manager.f(1002, bundle);
            }
        } catch (Throwable e) {
        }
    }
}
