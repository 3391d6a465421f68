package app.ui;

import android.view.View;

import com.veldevia.sustream.dialog.FontSizeBottomSheetDialog;

public final class FontSizeClickListener implements View.OnClickListener {
    public final void onClick(View view) {
        int value = FontSizeBottomSheetDialog.defaultValue;
    }
}
