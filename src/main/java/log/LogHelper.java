package log;

import android.util.Log;

/**
 * Debug log of the ad network adapters.
 */
public final class LogHelper {
    private static final String TAG = "TMe";

    public static void log(String msg, Object value) {
        Log.d(TAG, msg + value);
    }
}
