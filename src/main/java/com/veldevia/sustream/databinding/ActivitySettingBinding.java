/*
 * Holds six LinearLayouts: the first is the root that getRoot returns and the other five are the
 * rows. All are final and set only by the constructor, which does no lookup. Every parameter has
 * the same type, so the caller must pass them in declaration order or rows are swapped silently.
 */
package com.veldevia.sustream.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

/**
 * The settings screen's five rows.
 */
public final class ActivitySettingBinding implements ViewBinding {

    public final LinearLayout rootLayout;
    public final LinearLayout pwdLayout;
    public final LinearLayout idcartLayout;
    public final LinearLayout mobileLayout;
    public final LinearLayout status001Layout;
    public final LinearLayout status002Layout;

    public ActivitySettingBinding(LinearLayout rootLayout, LinearLayout pwdLayout, LinearLayout idcartLayout, LinearLayout mobileLayout, LinearLayout status001Layout, LinearLayout status002Layout) {
        this.rootLayout = rootLayout;
        this.pwdLayout = pwdLayout;
        this.idcartLayout = idcartLayout;
        this.mobileLayout = mobileLayout;
        this.status001Layout = status001Layout;
        this.status002Layout = status002Layout;
    }

    @Override
    public final View getRoot() {
        return rootLayout;
    }
}
