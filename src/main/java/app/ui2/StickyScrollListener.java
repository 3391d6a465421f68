/*
 * Tells StickyScrollView whether the main activity's title bar is hidden; INVISIBLE and GONE both
 * count as hidden.
 */
package app.ui2;

import android.view.View;

import com.veldevia.sustream.ui.MainNoActivity;
import com.veldevia.sustream.view.StickyScrollView;

public final class StickyScrollListener implements StickyScrollView.ScrollViewListener {
    public final MainNoActivity activity;

    public StickyScrollListener(MainNoActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final boolean isHidden() {
        return !(this.activity.binding.llTitle.getVisibility() == View.VISIBLE);
    }
}
