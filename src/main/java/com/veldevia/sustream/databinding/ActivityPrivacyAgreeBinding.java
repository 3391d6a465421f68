/*
 * Holds a NestedScrollView and two TextViews in final fields set once by the constructor, which
 * looks nothing up. getRoot returns the NestedScrollView as a plain View, so callers that need its
 * scroll methods use the scrollView field instead.
 */
package com.veldevia.sustream.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.core.widget.NestedScrollView;

import androidx.viewbinding.ViewBinding;

/**
 * The root is the scroll view; both texts open the third-party list.
 */
public final class ActivityPrivacyAgreeBinding implements ViewBinding {

    public final NestedScrollView scrollView;
    public final TextView tvPPTitle;
    public final TextView webViewPP;

    public ActivityPrivacyAgreeBinding(NestedScrollView scrollView, TextView tvPPTitle, TextView webViewPP) {
        this.scrollView = scrollView;
        this.tvPPTitle = tvPPTitle;
        this.webViewPP = webViewPP;
    }

    @Override
    public final View getRoot() {
        return scrollView;
    }
}
