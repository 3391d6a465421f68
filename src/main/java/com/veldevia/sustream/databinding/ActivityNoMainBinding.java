/*
 * Keeps a LinearLayout root, the title LinearLayout, a StickyScrollView and a TextView in final
 * fields set only by the constructor. Nothing is looked up here, so the caller must find each
 * view; getRoot returns the root typed as a plain View.
 */
package com.veldevia.sustream.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.veldevia.sustream.view.StickyScrollView;

import androidx.viewbinding.ViewBinding;

/**
 * llTitle is the sticky title that tvHide shows or hides.
 */
public final class ActivityNoMainBinding implements ViewBinding {

    public final LinearLayout rootLayout;
    public final LinearLayout llTitle;
    public final StickyScrollView scrollView;
    public final TextView tvHide;

    public ActivityNoMainBinding(LinearLayout rootLayout, LinearLayout llTitle, StickyScrollView scrollView, TextView tvHide) {
        this.rootLayout = rootLayout;
        this.llTitle = llTitle;
        this.scrollView = scrollView;
        this.tvHide = tvHide;
    }

    @Override
    public final View getRoot() {
        return rootLayout;
    }
}
