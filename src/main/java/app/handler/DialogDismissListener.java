/*
 * Button handler for a dialog that closes it whichever button was pressed.
 */
package app.handler;

import android.content.DialogInterface;

public final class DialogDismissListener implements DialogInterface.OnClickListener {

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

}
