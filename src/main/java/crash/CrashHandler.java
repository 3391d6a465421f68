/*
 * Serves as an uncaught-exception handler that throttles repeated crashes and lets a configured
 * CrashCallback decline handling. It passes accepted crashes to a reporter, then forwards every
 * non-throttled crash to the listener set and to the previous default handler through
 * dispatchToListeners. Both listeners and defaultHandler must be set before a crash arrives. A
 * null in either is swallowed by the outer catch of dispatchToListeners, and a null listeners set
 * skips the default handler too.
 */
package crash;

import android.content.Context;
import android.os.SystemClock;
import android.util.Log;

import app.core.CrashCallback;
import app.core.CrashContext;

import com.bytedance.dq.d.p.ox;

import java.util.HashSet;
import java.util.Iterator;

public final class CrashHandler implements Thread.UncaughtExceptionHandler {
    public static CrashHandler instance;
    public ox reporter;
    public Thread.UncaughtExceptionHandler defaultHandler;
    public long lastCrashTime;
    public HashSet listeners;

    /**
     * Each listener runs in its own try, so one throwing listener does not stop the rest; the
     * previous default handler is called last.
     */
    public final void dispatchToListeners(Thread thread, Throwable throwable) {

        try {
            Iterator iterator = this.listeners.iterator();

            while (iterator.hasNext()) {
                Thread.UncaughtExceptionHandler handler = (Thread.UncaughtExceptionHandler) iterator.next();

                try {
                    handler.uncaughtException(thread, throwable);
                } catch (Throwable ignored) {
                }
            }

            defaultHandler.uncaughtException(thread, throwable);
        } catch (Throwable ignored) {
        }
    }

    @Override
    public final void uncaughtException(Thread thread, Throwable exception) {
        // Crashes arriving within 20 seconds of the previous one are ignored; 0 means no crash yet
        if (lastCrashTime != 0 && SystemClock.uptimeMillis() - lastCrashTime < 20000L)
            return;

        // handled becomes true only after the crash time is recorded. A CrashCallback that returns
        // false turns it off again, which skips the listener loop and the reporter but not the
        // final dispatch.
        boolean handled = false;
        long timestamp = System.currentTimeMillis();

        try {

            // Example: a crash at uptime 5000 ms records 5000; another at 24000 ms is dropped
            // because 19000 is less than 20000, while one at 25000 ms is handled.
            lastCrashTime = SystemClock.uptimeMillis();
            handled = true;
            final CrashCallback crashCallback = (CrashCallback) CrashContext.config.crashCallback;
            if (crashCallback != null) {
                try {
                    if (!crashCallback.onCrash(exception, thread)) {
                        handled = false;
                    }
                } catch (Throwable ignored) {
                }
            }

            if (handled) {
                // The stack trace is taken once per entry in crashListeners; the entry itself is
                // not passed.
                for (Object listener : CrashContext.config.crashListeners) {
                    try {
                        Log.getStackTraceString(exception);
                    } catch (Throwable ignored) {
                        Context context = CrashContext.context;
                    }
                }

                // The reporter receives the wall-clock time taken before handling began, not the
                // uptime value used for throttling.
                if (reporter != null) {
                    reporter.a(timestamp, thread, exception);
                    Log.i("crash_dispatcher", "end dispose ".concat(String.valueOf(exception)));
                }
            }
        } catch (Throwable e) {
            // Any failure in the handling above still reaches dispatchToListeners through finally,
            // so the previous handler still sees the crash.
            try {
                Context context = CrashContext.context;
            } finally {
                dispatchToListeners(thread, exception);
            }

            return;
        }

        dispatchToListeners(thread, exception);
    }
}
