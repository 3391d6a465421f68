/*
 * Copies the picker's current index into the font dialog's selectedIndex, which the confirm button
 * reads when it applies the size.
 */
package app.ui;

import com.veldevia.sustream.view.EasyPickerView;

public final class PickerScrollListener implements EasyPickerView.OnScrollChangedListener {
    public final FontSizeDialog dialog;

    public PickerScrollListener(FontSizeDialog fontSizeDialog) {
        this.dialog = fontSizeDialog;
    }

    @Override
    public final void onIndexChanged(int index) {
        this.dialog.selectedIndex = index;
    }
}
