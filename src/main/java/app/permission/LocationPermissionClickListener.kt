/*
 * Starts a location-permission request when a dialog button is pressed: onClick passes the
 * activity to requestLocation whatever the button. That method splits fine and coarse location
 * into normal and special sets using PermissionX's allSpecialPermissions list, and moves two other
 * permissions between the sets by SDK level. It then builds a PermissionBuilder from both sets. A
 * new PermissionDialogs on the same activity serves as the explain callback, the
 * forward-to-settings callback and the result callback.
 */
package app.permission

import android.Manifest
import android.content.DialogInterface
import android.os.Build
import androidx.fragment.app.FragmentActivity
import com.permissionx.guolindev.dialog.allSpecialPermissions
import com.permissionx.guolindev.request.PermissionBuilder
import java.util.LinkedHashSet

class LocationPermissionClickListener(private val activity: FragmentActivity) : DialogInterface.OnClickListener {

    /**
     * The which index is ignored, so every button wired to this listener starts the same request.
     */
    override fun onClick(dialog: DialogInterface, which: Int) {
        requestLocation(activity)
    }

    private fun requestLocation(activity: FragmentActivity) {
        val permissions = listOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val applicationInfo = activity.applicationInfo
        val sdkInt = Build.VERSION.SDK_INT
        val targetSdkVersion = applicationInfo.targetSdkVersion
        // LinkedHashSet keeps insertion order, so fine location is requested before coarse, and it
        // drops any duplicate entries.
        val normalPermissions: MutableSet<String> = LinkedHashSet() //普通权限
        val specialPermissions: MutableSet<String> = LinkedHashSet() //特殊权限
        // Example: if neither location permission is in allSpecialPermissions, both end up in
        // normalPermissions and specialPermissions stays empty.
        for (permission in permissions) {
            if (allSpecialPermissions.contains(permission)) {
                specialPermissions.add(permission)
            } else {
                normalPermissions.add(permission)
            }
        }

        //Android 10，或 Android 11 且目标版本低于 30 时，后台定位权限按普通权限申请
        if (specialPermissions.contains(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
                && (sdkInt == Build.VERSION_CODES.Q ||
                        sdkInt == Build.VERSION_CODES.R && targetSdkVersion <= Build.VERSION_CODES.Q)) {
            specialPermissions.remove(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
            normalPermissions.add(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
        }

        //Android 13 及以上且目标版本不低于 33 时，通知权限按普通权限申请
        if (specialPermissions.contains(Manifest.permission.POST_NOTIFICATIONS) && sdkInt >= Build.VERSION_CODES.TIRAMISU
                && targetSdkVersion >= Build.VERSION_CODES.TIRAMISU) {
            specialPermissions.remove(Manifest.permission.POST_NOTIFICATIONS)
            normalPermissions.add(Manifest.permission.POST_NOTIFICATIONS)
        }

        val builder = PermissionBuilder(activity, null, normalPermissions, specialPermissions)
        // Each callback slot gets its own PermissionDialogs instance, so this code shares no state
        // between them.
        builder.explainReasonCallback = PermissionDialogs(activity)
        builder.forwardToSettingsCallback = PermissionDialogs(activity)
        //申请期间锁定当前屏幕方向，按顺序串联各权限申请任务
        builder.request(PermissionDialogs(activity))
    }
}
