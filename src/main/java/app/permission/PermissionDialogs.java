/*
 * Connects PermissionX location request callbacks to dialogs. When the library asks for an
 * explanation it shows a rationale dialog, and when permissions are permanently denied it shows a
 * dialog whose confirm button goes through SettingDialogClickListener. Cancelling either dialog
 * only shows a toast through CancelClickListener. These dialogs use the platform AlertDialog, not
 * the AppCompat one.
 */
package app.permission;

import android.app.AlertDialog;

import androidx.fragment.app.FragmentActivity;

import app.handler.SettingDialogClickListener;

import com.permissionx.guolindev.callback.ExplainReasonCallback;
import com.permissionx.guolindev.callback.ForwardToSettingsCallback;
import com.permissionx.guolindev.callback.RequestCallback;
import com.permissionx.guolindev.request.ExplainScope;
import com.permissionx.guolindev.request.ForwardScope;

import java.util.List;

/**
 * Shows location permission dialogs on the given activity. Each call builds and shows a new
 * dialog. As the request's result callback it starts locating once the permissions are granted.
 */
public final class PermissionDialogs implements RequestCallback, ExplainReasonCallback, ForwardToSettingsCallback {
    public final FragmentActivity activity;

    public PermissionDialogs(FragmentActivity activity) {
        this.activity = activity;
    }

    /**
     * 显示需要定位权限的说明对话框
     *
     * @param deniedList 被拒绝的权限列表
     */
    public void showRationaleDialog(ExplainScope request, List deniedList) {
        // Confirm passes the scope and the denied list to PermissionDialogClickListener.
        new AlertDialog.Builder(activity).setTitle("需要权限")
                .setMessage("需要定位权限以获取所在城市")
                .setPositiveButton("确定", new PermissionDialogClickListener(request, deniedList))
                .setNegativeButton("取消", new CancelClickListener())
                .show();
    }

    /**
     * 提示前往设置页面手动开启定位权限
     */
    public void showSettingsDialog() {
        new AlertDialog.Builder(activity).setTitle("权限申请失败")
                .setMessage("您已永久拒绝定位权限，需要在设置中手动开启。")
                .setPositiveButton("去设置", new SettingDialogClickListener(1, activity))
                .setNegativeButton("取消", new CancelClickListener())
                .show();
    }

    @Override
    public void onExplainReason(ExplainScope scope, List<String> deniedList) {
        showRationaleDialog(scope, deniedList);
    }

    @Override
    public void onForwardToSettings(ForwardScope scope, List<String> deniedList) {
        // The scope and denied list are not used; the dialog text is the same whatever was denied.
        showSettingsDialog();
    }

    @Override
    public void onResult(boolean allGranted, List<String> grantedList, List<String> deniedList) {
        // A partial grant does nothing and shows no message.
        if (allGranted) {
            CommonUtils.startLocation(activity);
        }
    }
}
