/*
 * Debounced click handler for the mall entry that only writes a debug log line and opens nothing.
 */
package app.handler;

import app.listener.DebounceClickListener;
import app.permission.CommonUtils;

import android.view.View;

public final class MallClickListener extends DebounceClickListener {

    @Override
    public void onSingleClick(View v) {
        CommonUtils.logDebug("TODO跳转商城");
    }
}
