/*
 * Wraps the Android back-invocation API by registering an OnBackInvokedCallback on a dispatcher
 * and by casting an arbitrary object to that callback type.
 */
package compat;

import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

public abstract class BackCompat {
    public static void registerBackCallback(final OnBackInvokedDispatcher dispatcher, final OnBackInvokedCallback backInvokedCallback) {
        // The overlay priority runs this callback before default-priority ones.
        dispatcher.registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_OVERLAY, backInvokedCallback);
    }

    /**
     * Throws ClassCastException when the object is not an OnBackInvokedCallback.
     */
    public static OnBackInvokedCallback asBackCallback(Object callback) {
        return (OnBackInvokedCallback) callback;
    }
}
