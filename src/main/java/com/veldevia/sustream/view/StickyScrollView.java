/*
 * A NestedScrollView that, on every scroll change, looks up its descendant tagged "sticky" and
 * shifts it down by however far the scroll has passed that view's top, so it stays at the visible
 * top edge. Pinning happens only while a listener is set and reports not hidden.
 */
package com.veldevia.sustream.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.widget.NestedScrollView;

/**
 * Keeps the child tagged "sticky" pinned to the top once it would scroll off, unless the listener
 * reports it hidden.
 */
public class StickyScrollView extends NestedScrollView {
    public ScrollViewListener scrollViewListener;

    public StickyScrollView(Context context) {
        super(context);
    }

    public StickyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollViewListener(ScrollViewListener listener) {
        this.scrollViewListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        View sticky = findViewWithTag("sticky");
        if (sticky != null && scrollViewListener != null && !scrollViewListener.isHidden()) {
            // Example: a sticky view whose top is 300 gets translationY 0 at scroll 100 and 150 at
            // scroll 450, which holds it at the top of the viewport.
            sticky.setTranslationY(Math.max(0, t - sticky.getTop()));
        }
    }

    public interface ScrollViewListener {
        boolean isHidden();
    }
}
