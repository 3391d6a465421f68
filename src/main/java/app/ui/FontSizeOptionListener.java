package app.ui;

import app.lottie.cache.AdCallbackAdapter;

import app.permission.CommonUtils;

import app.handler.SettingDialogClickListener;

import app.handler.DialogDismissListener;

import android.app.AlertDialog;
import android.view.View;

import com.veldevia.sustream.fragment.SettingFragment;

/**
 * Cancel (kind 0) and confirm (any other kind) buttons of the font size dialog.
 */
public final class FontSizeOptionListener implements View.OnClickListener {
    public final FontSizeDialog dialog;
    public final int kind;

    public FontSizeOptionListener(FontSizeDialog fontSizeDialog, int i) {
        this.kind = i;
        this.dialog = fontSizeDialog;
    }

    public final void onClick(View view) {
        FontSizeDialog fontSizeDialog = this.dialog;
        switch (this.kind) {
            case 0:
                fontSizeDialog.adapter.getClass();
                CommonUtils.logDebug("取消字体选择");
                fontSizeDialog.dismiss();
                return;
            default:
                AdCallbackAdapter adapter = fontSizeDialog.adapter;
                // selectedIndex must be a valid index into items, otherwise get throws.
                int i = fontSizeDialog.selectedIndex;
                String str = (String) fontSizeDialog.items.get(i);
                adapter.getClass();
                // The option "小" maps to 0.8; any other index i maps to 1.0 + 0.2 × i, e.g. index
                // 0 gives 1.0 and index 2 gives 1.4.
                boolean equals = "小".equals(str);
                Object obj = adapter.target;
                float f = 0.8f;
                if (!equals) {
                    f = 1.0f + (((float) i) * 0.2f);
                }
                ((SettingFragment) obj).fontLevel = f;
                StringBuilder sb = new StringBuilder("字体大小选择==");
                sb.append(i);
                sb.append("===>");
                sb.append(str);
                sb.append("====<");
                float f2 = ((SettingFragment) obj).fontLevel;
                sb.append(f2);
                CommonUtils.logInfo(sb.toString());
                // fontLevel is already set before this prompt appears, whichever button is then
                // chosen.
                AlertDialog.Builder builder = new AlertDialog.Builder(((SettingFragment) obj).getContext());
                builder.setTitle("提示").setMessage("新的字体大小需要重启应用才能生效").setPositiveButton("确定", new SettingDialogClickListener(0, adapter)).setNegativeButton("取消", new DialogDismissListener());
                builder.create().show();
                fontSizeDialog.dismiss();
                return;
        }
    }
}
