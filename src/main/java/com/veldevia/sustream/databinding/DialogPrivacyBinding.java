/*
 * Holds a LinearLayout root, two AppCompatButtons and a TextView in final fields set once by the
 * constructor, which does no lookup. The two buttons have the same type, so their order in the
 * call decides which one becomes btnFirst.
 */
package com.veldevia.sustream.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

public final class DialogPrivacyBinding implements ViewBinding {
    public final LinearLayout rootLayout;
    public final AppCompatButton btnFirst;
    public final AppCompatButton btnSecond;
    public final TextView tvContent;

    public DialogPrivacyBinding(LinearLayout rootLayout, AppCompatButton btnFirst, AppCompatButton btnSecond, TextView tvContent) {
        this.rootLayout = rootLayout;
        this.btnFirst = btnFirst;
        this.btnSecond = btnSecond;
        this.tvContent = tvContent;
    }

    @Override
    public final View getRoot() {
        return rootLayout;
    }
}
