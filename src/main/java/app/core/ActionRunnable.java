/*
 * Runs one of two deferred actions, chosen by kind. Kind 0 takes a Context payload and sets up the
 * database manager. It posts a task dispatcher when running in the app's own process and, when
 * enabled, initializes the ad settings once. Any other kind takes a connectivity callback and
 * pushes the enabled flag into its toggle state. All fields are final, so each instance always
 * performs the same action.
 */
package app.core;

import app.ads.AdAdapter;
import app.ads.AdInitializer;

import app.collect.ConnectivityCallback;
import app.collect.ToggleState;

import app.dao.DbHelper;

import app.db.DbManager;

import app.task.TaskDispatcher;

import app.thread.WorkHandler;

import com.bumptech.glide.manager.ConnectivityMonitor;
import com.bumptech.glide.util.Util;

import com.bytedance.dq.d.dq.ox;

import android.content.Context;
import android.os.Handler;

public final class ActionRunnable implements Runnable {
    public final int kind;
    public final boolean enabled;
    public final Object payload;

    public ActionRunnable(boolean enabled, Object payload, int kind) {
        this.kind = kind;
        this.payload = payload;
        this.enabled = enabled;
    }

    public final void run() {
        switch (this.kind) {
            case 0:
                DbManager manager = DbManager.getInstance();
                Context context = (Context) this.payload;
                manager.getClass();
                try {
                    // Any failure opening the database is swallowed, so setup still goes on to
                    // create DbHelper and to the dispatch step even when database was not assigned
                    // here.
                    manager.database = new com.bytedance.dq.d.d.d_2(context).getWritableDatabase();
                } catch (Throwable ignored) {
                }
                manager.helper = new DbHelper();
                boolean shouldDispatch = true;
                try {
                    Object data = AppHolder.config.second;
                    // True only when the current process name equals the package name, so other
                    // processes of the app skip the dispatch.
                    shouldDispatch = ColorMath.getProcessName().equals(context.getPackageName());
                } catch (Exception e) {
                    // a missing config or process name still dispatches the task
                    shouldDispatch = true;
                }
                if (shouldDispatch) {
                    Handler handler = WorkHandler.getHandler();
                    TaskDispatcher dispatch = new TaskDispatcher();
                    dispatch.payload = context;
                    // A zero delay still queues the dispatcher on the handler's looper instead of
                    // running it inline on this thread.
                    handler.postDelayed(dispatch, 0);
                }
                if (this.enabled) {
                    // Double-checked creation of the shared AdAdapter from this Context; only the
                    // first caller to get past the lock builds it.
                    if (AdAdapter.instance == null) {
                        synchronized (AdAdapter.class) {
                            if (AdAdapter.instance == null) {
                                AdAdapter.instance = new AdAdapter(context);
                            }
                        }
                    }
                    ox settings = (ox) AdAdapter.instance.adapterData;
                    // The c flag is set right after the initializer is built, so later kind-0 runs
                    // with the same settings skip initialization.
                    if (!settings.c) {
                        new AdInitializer(settings);
                        settings.c = true;
                        return;
                    }
                    return;
                }
                return;
            default:
                // payload must be a ConnectivityCallback here; the main-thread check runs before the state
                // is touched.
                ConnectivityCallback monitor = (ConnectivityCallback) this.payload;
                monitor.getClass();
                Util.assertMainThread();
                ToggleState state = monitor.state;
                // Example: with active false and enabled true, the listener receives true; when
                // both values are equal the listener is not called.
                boolean wasActive = state.active;
                boolean active = this.enabled;
                state.active = active;
                if (wasActive != active) {
                    ((ConnectivityMonitor.ConnectivityListener) state.listener).onConnectivityChanged(active);
                    return;
                }
                return;
        }
    }
}
