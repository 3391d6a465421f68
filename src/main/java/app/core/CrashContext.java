package app.core;

import android.content.Context;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The crash reporter's shared state: its context and the callbacks the app registered.
 */
public final class CrashContext {
    public static Context context;
    public static final Config config = new Config();

    public static final class Config {
        public Object crashCallback;
        public final CopyOnWriteArrayList crashListeners = new CopyOnWriteArrayList();
    }
}
