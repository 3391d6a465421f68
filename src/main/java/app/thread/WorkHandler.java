package app.thread;

import android.os.Handler;
import android.os.HandlerThread;

/**
 * The handler of the crash reporter's own worker thread, started on first use.
 */
public final class WorkHandler {
    private static Handler handler;

    public static synchronized Handler getHandler() {
        if (handler == null) {
            HandlerThread thread = new HandlerThread("WorkHandler");
            thread.start();
            handler = new Handler(thread.getLooper());
        }
        return handler;
    }
}
