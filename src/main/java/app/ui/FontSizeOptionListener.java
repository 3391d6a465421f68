/*
 * Handles the font dialog's two buttons: kind 0 cancels and any other kind confirms. Confirm turns
 * the picked item into a font scale stored on the SettingFragment behind the dialog's adapter,
 * then logs the choice. It then shows an alert saying a restart is needed for the new size and
 * dismisses the font dialog.
 */
package app.ui;

import app.lottie.cache.AdCallbackAdapter;

import app.permission.CommonUtils;

import app.handler.SettingDialogClickListener;

import app.handler.DialogDismissListener;

import android.app.AlertDialog;
import android.view.View;

import com.veldevia.sustream.fragment.SettingFragment;

public final class FontSizeOptionListener implements View.OnClickListener {
    public final FontSizeDialog dialog;
    public final int kind;

    public FontSizeOptionListener(FontSizeDialog fontSizeDialog, int kind) {
        this.kind = kind;
        this.dialog = fontSizeDialog;
    }

    public final void onClick(View view) {
        FontSizeDialog fontSizeDialog = this.dialog;
        switch (this.kind) {
            case 0:
                // getClass() throws NullPointerException when adapter is null, even though cancel
                // does not otherwise use it.
                fontSizeDialog.adapter.getClass();
                CommonUtils.logDebug("取消字体选择");
                fontSizeDialog.dismiss();
                return;
            default:
                AdCallbackAdapter adapter = fontSizeDialog.adapter;
                int index = fontSizeDialog.selectedIndex;
                // Throws IndexOutOfBoundsException if selectedIndex is not a valid position in
                // items.
                String option = (String) fontSizeDialog.items.get(index);
                // The option "小" maps to 0.8; any other index maps to 1.0 + 0.2 × index, e.g.
                // index 0 gives 1.0 and index 2 gives 1.4.
                boolean small = "小".equals(option);
                // target must be a SettingFragment, or the casts below throw ClassCastException.
                Object target = adapter.target;
                float level = 0.8f;
                if (!small) {
                    // Example: index 1 gives 1.0 + 0.2 = 1.2, held in float arithmetic.
                    level = 1.0f + (index * 0.2f);
                }
                ((SettingFragment) target).fontLevel = level;
                StringBuilder sb = new StringBuilder("字体大小选择==");
                sb.append(index);
                sb.append("===>");
                sb.append(option);
                sb.append("====<");
                sb.append(((SettingFragment) target).fontLevel);
                CommonUtils.logInfo(sb.toString());
                AlertDialog.Builder builder = new AlertDialog.Builder(((SettingFragment) target).getContext());
                builder.setTitle("提示").setMessage("新的字体大小需要重启应用才能生效").setPositiveButton("确定", new SettingDialogClickListener(0, adapter)).setNegativeButton("取消", new DialogDismissListener());
                builder.create().show();
                // The font dialog is dismissed right after the restart alert is shown; the alert
                // is a separate dialog.
                fontSizeDialog.dismiss();
                return;
        }
    }
}
