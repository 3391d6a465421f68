/*
 * Groups a LinearLayout root and three TextViews into one object whose final fields are set once
 * by the constructor. The caller finds the views, and getRoot returns the root it was given so
 * that code taking any ViewBinding can use it.
 */
package com.veldevia.sustream.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * The root is the LinearLayout given to the constructor.
 */
public final class ActivityAboutMeBinding implements ViewBinding {

    public final LinearLayout rootLayout;
    public final TextView contactText;
    public final TextView icpText;
    public final TextView versionText;

    public ActivityAboutMeBinding(LinearLayout rootLayout, TextView contactText, TextView icpText, TextView versionText) {
        this.rootLayout = rootLayout;
        this.contactText = contactText;
        this.icpText = icpText;
        this.versionText = versionText;
    }

    @Override
    public final View getRoot() {
        return rootLayout;
    }
}
