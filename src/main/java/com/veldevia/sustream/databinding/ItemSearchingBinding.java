/*
 * Stores a RelativeLayout root and one TextView from its constructor in final public fields.
 * getRoot returns the RelativeLayout, and the text view is read through its field.
 */
package com.veldevia.sustream.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class ItemSearchingBinding implements ViewBinding {
    public final RelativeLayout rootLayout;
    public final TextView textView;

    public ItemSearchingBinding(RelativeLayout rootLayout, TextView textView) {
        this.rootLayout = rootLayout;
        this.textView = textView;
    }

    @Override
    public final View getRoot() {
        return rootLayout;
    }
}
