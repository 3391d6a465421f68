package app.permission;

import android.app.AlertDialog;

import androidx.fragment.app.FragmentActivity;

import app.handler.SettingDialogClickListener;

import app.lottie.cache.PermissionRequest;

import java.util.List;

/**
 * Shows location permission dialogs on the given activity. Each call builds and shows a new
 * dialog.
 */
public final class PermissionDialogs {
    public final FragmentActivity activity;

    public PermissionDialogs(FragmentActivity activity) {
        this.activity = activity;
    }

    /**
     * 显示需要定位权限的说明对话框
     *
     * @param deniedList 被拒绝的权限列表
     */
    public void showRationaleDialog(PermissionRequest request, List deniedList) {
        new AlertDialog.Builder(activity).setTitle("需要权限")
                .setMessage("需要定位权限以获取所在城市")
                .setPositiveButton("确定", new PermissionDialogClickListener(request, deniedList))
                .setNegativeButton("取消", null)
                .show();
    }

    /**
     * 提示前往设置页面手动开启定位权限
     */
    public void showSettingsDialog() {
        new AlertDialog.Builder(activity).setTitle("权限申请失败")
                .setMessage("您已永久拒绝定位权限，需要在设置中手动开启。")
                .setPositiveButton("去设置", new SettingDialogClickListener(1, activity))
                .setNegativeButton("取消", null)
                .show();
    }

}
