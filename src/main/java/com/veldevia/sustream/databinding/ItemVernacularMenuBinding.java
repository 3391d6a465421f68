/*
 * Keeps two TextViews given to the constructor. rootView is returned from getRoot, and titleView
 * is exposed as its own public field.
 */
package com.veldevia.sustream.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Has no container view; rootView itself serves as the root.
 */
public final class ItemVernacularMenuBinding implements ViewBinding {

    public final TextView rootView;
    public final TextView titleView;

    public ItemVernacularMenuBinding(TextView rootView, TextView titleView) {
        this.rootView = rootView;
        this.titleView = titleView;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
