package app.collect;

import android.util.Log;

/**
 * Logs an exception caught in the location SDK's code, under its class and method names.
 */
public final class SdkLog {

    public static void logException(String className, String methodName, Throwable e) {
        Log.e(className, methodName, e);
    }
}
