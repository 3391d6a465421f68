package app.log;

import android.util.Log;

/**
 * Logs a warning of the Lottie copy.
 */
public final class ErrorLogger {
    public static void log(String msg, Throwable th) {
        Log.w("LOTTIE", msg, th);
    }
}
