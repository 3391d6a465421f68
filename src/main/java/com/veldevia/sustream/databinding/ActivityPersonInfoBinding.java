/*
 * Holds the single NestedScrollView passed to its constructor and returns that same view from
 * getRoot as the binding's root.
 */
package com.veldevia.sustream.databinding;

import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

public final class ActivityPersonInfoBinding implements ViewBinding {

    public final NestedScrollView scrollView;

    public ActivityPersonInfoBinding(NestedScrollView scrollView) {
        this.scrollView = scrollView;
    }

    @Override
    public final View getRoot() {
        return scrollView;
    }
}
