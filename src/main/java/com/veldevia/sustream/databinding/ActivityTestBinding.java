/*
 * Keeps the LinearLayout given to its constructor in a final field and returns it from getRoot as
 * the root.
 */
package com.veldevia.sustream.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class ActivityTestBinding implements ViewBinding {

    public final LinearLayout rootLayout;

    public ActivityTestBinding(LinearLayout rootLayout) {
        this.rootLayout = rootLayout;
    }

    @Override
    public final View getRoot() {
        return rootLayout;
    }
}
