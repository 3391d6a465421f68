/*
 * Bottom-anchored, full-width dialog for picking a font size from a scrolling picker. Callers fill
 * items, adapter, cancelable and canceledOnTouchOutside before showing it, because onCreate reads
 * them only once. PickerScrollListener copies the scrolled position into selectedIndex. The
 * confirm button's FontSizeOptionListener later reads that index and items to apply the size,
 * while the cancel button only dismisses.
 */
package app.ui;

import app.lottie.cache.AdCallbackAdapter;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.veldevia.sustream.R;
import com.veldevia.sustream.view.EasyPickerView;

import java.util.List;

public final class FontSizeDialog extends Dialog {
    public boolean cancelable;
    public AdCallbackAdapter adapter;
    public boolean canceledOnTouchOutside;
    /**
     * Starts at 0, so confirming without scrolling picks the first item.
     */
    public int selectedIndex;
    public List items;

    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(2131558743);
        // Both flags are read here only, so changing the fields after onCreate has no effect.
        setCancelable(this.cancelable);
        setCanceledOnTouchOutside(this.canceledOnTouchOutside);
        Window window = getWindow();
        // The dialog spans the bottom edge.
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams attributes = window.getAttributes();
        // MATCH_PARENT width with WRAP_CONTENT height makes the window fill the screen width while
        // staying only as tall as its content.
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(attributes);
        TextView cancelButton = (TextView) findViewById(R.id.bt_cancel);
        TextView confirmButton = (TextView) findViewById(R.id.bt_confirm);
        EasyPickerView easyPickerView = (EasyPickerView) findViewById(R.id.picker_view);
        // Kind 0 is the cancel behavior and kind 1 the confirm behavior of the shared listener
        // class.
        FontSizeOptionListener cancelListener = new FontSizeOptionListener(this, 0);
        cancelButton.setOnClickListener(cancelListener);
        FontSizeOptionListener confirmListener = new FontSizeOptionListener(this, 1);
        confirmButton.setOnClickListener(confirmListener);
        easyPickerView.setDataList(this.items);
        easyPickerView.setOnScrollChangedListener(new PickerScrollListener(this));
    }

    public FontSizeDialog(Context context, int themeResId) {
        super(context, themeResId);
    }
}
