package app.listener;

import android.os.SystemClock;
import android.view.View;

/**
 * Click listener that drops a click coming within MIN_CLICK_INTERVAL of the last one it passed on.
 * The one class behind the names listener., app.listener. and app.listeners.DebounceClickListener.
 * Subclasses override onDebouncedClick or onSingleClick (onClick itself to skip the check).
 */
public abstract class DebounceClickListener implements View.OnClickListener {
    public static final long MIN_CLICK_INTERVAL = 500L;

    // 0 until the first click passes, so the first click is never dropped
    private long lastClickTime;

    @Override
    public void onClick(View view) {
        long now = SystemClock.elapsedRealtime();
        if (lastClickTime != 0L && now - lastClickTime < MIN_CLICK_INTERVAL) {
            return;
        }
        lastClickTime = now;
        onDebouncedClick(view);
    }

    public void onDebouncedClick(View view) {
        onSingleClick(view);
    }

    public void onSingleClick(View view) {
    }
}
