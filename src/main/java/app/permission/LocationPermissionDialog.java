/*
 * Shows a location permission request alert on the given activity; confirming passes control to
 * LocationPermissionClickListener, and cancelling shows a toast through CancelClickListener.
 */
package app.permission;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

public abstract class LocationPermissionDialog {

    /**
     * 显示位置权限请求对话框
     *
     * @param activity activity
     */
    public static void show(FragmentActivity activity) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("位置权限请求")
                .setMessage("为了方便您获取当前所在城市，需要申请定位权限，请授予位置权限。")
                .setPositiveButton("确定", new LocationPermissionClickListener(activity))
                .setNegativeButton("取消", new CancelClickListener());
        builder.create().show();
    }
}
