/*
 * Handles a dialog button by showing a short toast, through the application instance, saying that
 * the location permission request was cancelled.
 */
package app.permission;

import android.content.DialogInterface;
import android.widget.Toast;

import com.veldevia.sustream.App;

public final class CancelClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Toast.makeText(App.instance, "你取消了位置权限申请", Toast.LENGTH_SHORT).show();
    }
}
