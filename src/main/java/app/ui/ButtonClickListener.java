package app.ui;

import android.view.View;

import com.veldevia.sustream.dialog.BaseDialogFragment;

/**
 * The confirm (index 0) and cancel (index 1) buttons of a BaseDialogFragment: either closes it.
 */
public final class ButtonClickListener implements View.OnClickListener {
    public final BaseDialogFragment dialog;
    public final int index;

    public ButtonClickListener(BaseDialogFragment dialog, int index) {
        this.dialog = dialog;
        this.index = index;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }
}
