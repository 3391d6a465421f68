/*
 * Builds a bottom-sheet dialog whose content layout holds four font-size options, each given its
 * own click listener when the dialog is created.
 */
package com.veldevia.sustream.dialog;

import app.ui.FontSizeClickListener;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.veldevia.sustream.R;

/**
* 字号设置控件
*/
public class FontSizeBottomSheetDialog extends BottomSheetDialog {

    public FontSizeBottomSheetDialog(@NonNull Context context) {
        super(context);
    }

    public static final int defaultValue = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the lookups below, or findViewById finds nothing and the
        // setOnClickListener calls fail on null.
        setContentView(R.layout.layout_bottom_font);

        findViewById(R.id.tv_big).setOnClickListener(new FontSizeClickListener());//较大
        findViewById(R.id.tv_biggest).setOnClickListener(new FontSizeClickListener());//特别大
        findViewById(R.id.tv_standard).setOnClickListener(new FontSizeClickListener());//标准字号
        findViewById(R.id.tv_small).setOnClickListener(new FontSizeClickListener());//较小。
    }
}
