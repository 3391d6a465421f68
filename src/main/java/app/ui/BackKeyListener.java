package app.ui;

import android.content.DialogInterface;
import android.view.KeyEvent;

public final class BackKeyListener implements DialogInterface.OnKeyListener {
    public final boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
        // Consumes only the back key (4) on key up (action 1); every other event passes through.
        return i == 4 && keyEvent.getAction() == 1;
    }
}
