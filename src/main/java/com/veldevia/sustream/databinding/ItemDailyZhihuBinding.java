/*
 * Binding with no fields; its getRoot returns null rather than an inflated view.
 */
package com.veldevia.sustream.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class ItemDailyZhihuBinding implements ViewBinding {

    @Override
    public final View getRoot() {
        return null;
    }
}
