package com.veldevia.sustream.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Has no container view; firstTextView itself serves as the root.
 */
public final class ItemVernacularMenuBinding implements ViewBinding {

    public final TextView firstTextView;
    public final TextView secondTextView;

    public ItemVernacularMenuBinding(TextView firstTextView, TextView secondTextView) {
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
    }

    @Override
    public final View getRoot() {
        return firstTextView;
    }
}
