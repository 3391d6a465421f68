/*
 * Follows scrolling of the activity's RecyclerView. Each scroll step stamps the activity's
 * timestamp, runs handleScroll when scrollMode is 2, and finds the adapter position of the item at
 * the list's top-left corner. When that position differs from currentPosition and ignoreNextScroll
 * is not set, it stores the position and calls onPositionChanged.
 */
package app.ui2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.permission.CommonUtils;

import com.veldevia.sustream.ui.VernacularActivity;

public final class VernacularScrollListener extends RecyclerView.OnScrollListener {
    public final VernacularActivity activity;

    public VernacularScrollListener(VernacularActivity vernacularActivity) {
        this.activity = vernacularActivity;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // Adds nothing beyond the base class.
        super.onScrollStateChanged(recyclerView, newState);
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        VernacularActivity vernacularActivity = this.activity;
        // Stamped on every scroll step, before the possible early return.
        vernacularActivity.timestamp = System.currentTimeMillis();
        if (vernacularActivity.scrollMode == 2) {
            VernacularActivity.handleScroll(vernacularActivity);
        }
        // The entry at the list's top edge is the current one.
        View topChild = recyclerView.findChildViewUnder(0, 0);
        if (topChild == null) {
            return;
        }
        // Can be RecyclerView.NO_POSITION when the top child is not bound to an adapter position.
        int childAdapterPosition = recyclerView.getChildAdapterPosition(topChild);
        CommonUtils.logVerbose("当前滑到哪了：" + childAdapterPosition);
        if (vernacularActivity.currentPosition != childAdapterPosition && !vernacularActivity.ignoreNextScroll) {
            vernacularActivity.currentPosition = childAdapterPosition;
            vernacularActivity.onPositionChanged();
        }
        // Cleared only after a step that found a top child, so the flag suppresses at most that
        // one position change.
        vernacularActivity.ignoreNextScroll = false;
    }
}
