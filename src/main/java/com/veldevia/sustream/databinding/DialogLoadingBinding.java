/*
 * Keeps a LinearLayout root and an ImageView, both taken from the constructor, in final public
 * fields. getRoot returns the LinearLayout, and callers reach the image view directly through its
 * field.
 */
package com.veldevia.sustream.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class DialogLoadingBinding implements ViewBinding {
    public final LinearLayout rootLayout;
    public final ImageView imageView;

    public DialogLoadingBinding(LinearLayout rootLayout, ImageView imageView, TextView loadingText) {
        this.rootLayout = rootLayout;
        this.imageView = imageView;
    }

    @Override
    public final View getRoot() {
        return rootLayout;
    }
}
