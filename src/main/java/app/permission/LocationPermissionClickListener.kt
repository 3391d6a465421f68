package app.permission

import android.Manifest
import android.content.DialogInterface
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Build
import androidx.fragment.app.FragmentActivity
import java.util.LinkedHashSet

class LocationPermissionClickListener(private val activity: FragmentActivity) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        requestLocation(activity)
    }

    private fun requestLocation(activity: FragmentActivity) {
        val permissions = listOf("android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION")
        val applicationInfo = activity.applicationInfo
        val sdkInt = Build.VERSION.SDK_INT
        val targetSdkVersion = applicationInfo.targetSdkVersion
        // LinkedHashSet keeps the list order for the requests and drops duplicates.
        val normalPermissions: MutableSet<String> = LinkedHashSet() //普通权限
        val specialPermissions: MutableSet<String> = LinkedHashSet() //特殊权限
        for (permission in permissions) {
            if (K1.b_2.a.contains(permission)) {
                specialPermissions.add(permission)
            } else {
                normalPermissions.add(permission)
            }
        }

        //Android 10，或 Android 11 且目标版本低于 30 时，后台定位权限按普通权限申请
        if (specialPermissions.contains(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
                && (sdkInt == Build.VERSION_CODES.Q ||
                        sdkInt == Build.VERSION_CODES.R && targetSdkVersion <= Build.VERSION_CODES.Q)) {
            // Otherwise background location stays special; from Android 11, apps targeting 30 or
            // higher must request it apart from foreground location.
            specialPermissions.remove(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
            normalPermissions.add(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
        }

        //Android 13 及以上且目标版本不低于 33 时，通知权限按普通权限申请
        if (specialPermissions.contains(Manifest.permission.POST_NOTIFICATIONS) && sdkInt >= Build.VERSION_CODES.TIRAMISU
                && targetSdkVersion >= Build.VERSION_CODES.TIRAMISU) {
            // Below Android 13, or when targeting below 33, notification permission is not
            // requested at runtime by the app, so it stays special.
            specialPermissions.remove(Manifest.permission.POST_NOTIFICATIONS)
            normalPermissions.add(Manifest.permission.POST_NOTIFICATIONS)
        }

        val builder = L1.i_2()
        // Kept as the saved value on API 26, where the current orientation is not captured.
        builder.c = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        builder.h = LinkedHashSet()
        builder.i = LinkedHashSet()
        builder.j = LinkedHashSet()
        builder.k = LinkedHashSet()
        builder.l = LinkedHashSet()
        builder.m = LinkedHashSet()
        builder.n = LinkedHashSet()
        builder.a = activity
        builder.b = null
        builder.e = normalPermissions
        builder.f = specialPermissions
        builder.p = PermissionDialogs(activity)
        builder.q = PermissionDialogs(activity)
        builder.o = PermissionDialogs(activity)
        //申请期间锁定当前屏幕方向
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            builder.c = builder.activity.requestedOrientation
            val activityInfo = builder.activity.resources.configuration.orientation
            // Sensor variants still allow the flipped portrait or landscape; square or undefined
            // orientations stay unlocked.
            if (activityInfo == Configuration.ORIENTATION_PORTRAIT) {
                builder.activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
            } else if (activityInfo == Configuration.ORIENTATION_LANDSCAPE) {
                builder.activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
            }
        }
        //按顺序串联各权限申请任务
        val permissionTask: B0.b_2 = L1.j_2(builder, 4)
        val secondTask: B0.b_2 = L1.j_2(builder, 0)
        permissionTask.b = secondTask
        val thirdTask: B0.b_2 = L1.j_2(builder, 6)
        secondTask.b = thirdTask
        val fourthTask: B0.b_2 = L1.j_2(builder, 7)
        thirdTask.b = fourthTask
        val fifthTask: B0.b_2 = L1.j_2(builder, 3)
        fourthTask.b = fifthTask
        val sixthTask: B0.b_2 = L1.j_2(builder, 2)
        fifthTask.b = sixthTask
        val seventhTask: B0.b_2 = L1.j_2(builder, 5)
        sixthTask.b = seventhTask
        seventhTask.b = L1.j_2(builder, 1)
        permissionTask.g()
    }
}
