package app.collect;

import android.util.Log;

/**
 * Logs an exception caught in the collect code, under short tag and step names.
 */
public final class ErrorLogger {

    public static void log(String tag, String step, Throwable e) {
        Log.e(tag, step, e);
    }
}
