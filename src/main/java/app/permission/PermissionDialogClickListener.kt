package app.permission

import android.content.DialogInterface
import com.permissionx.guolindev.request.ExplainScope

class PermissionDialogClickListener(private val request: ExplainScope, private val permissions: List<String>) : DialogInterface.OnClickListener {

    override fun onClick(dialogInterface: DialogInterface, which: Int) {
        // PermissionX's own explain dialog lists the permissions and its positive button asks for
        // them again. With nothing left to request no dialog appears.
        request.showRequestReasonDialog(permissions, "需要定位权限以获取所在城市", "确定", "取消")
    }
}
