package compat;

import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

public abstract class BackCompat {
    public static void registerBackCallback(final OnBackInvokedDispatcher dispatcher, final OnBackInvokedCallback backInvokedCallback) {
        // 1000000 is OnBackInvokedDispatcher.PRIORITY_OVERLAY, so this callback runs before
        // default-priority ones.
        dispatcher.registerOnBackInvokedCallback(1000000, backInvokedCallback);
    }

    /**
     * Throws ClassCastException for any other type.
     */
    public static OnBackInvokedCallback asBackCallback(Object callback) {
        return (OnBackInvokedCallback) callback;
    }
}
