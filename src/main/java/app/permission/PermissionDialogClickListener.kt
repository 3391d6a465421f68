package app.permission

import android.content.DialogInterface

class PermissionDialogClickListener(private val request: v0.a_2, private val permissions: List<String>) : DialogInterface.OnClickListener {

    override fun onClick(dialogInterface: DialogInterface, which: Int) {
        val builder = request.a as L1.i_2
        val chainTask = request.b as B0.b_2
        val explainDialog = K1.a_2(builder.activity, permissions)
        builder.g = true
        val permissionsToRequest = explainDialog.a
        // With nothing to request, chainTask.e() runs and no dialog appears.
        if (permissionsToRequest.isEmpty()) {
            chainTask.e()
        } else {
            builder.d = explainDialog
            explainDialog.show()
            val binding = explainDialog.g
            // With no child views in binding.e the dialog is dismissed at once and chainTask.e()
            // runs.
            if (binding.e.childCount == 0) {
                explainDialog.dismiss()
                chainTask.e()
            }
            val positiveButton = explainDialog.b()
            val negativeButton = explainDialog.a()
            // Not cancelable, so the dialog closes only through its buttons or from code.
            explainDialog.setCancelable(false)
            explainDialog.setCanceledOnTouchOutside(false)
            positiveButton.isClickable = true
            positiveButton.setOnClickListener(L1.g_2(explainDialog, chainTask, permissionsToRequest, builder))
            // negativeButton can be null; it is wired only when present.
            if (negativeButton != null) {
                negativeButton.isClickable = true
                negativeButton.setOnClickListener(D2.a_2(1, explainDialog, chainTask))
            }
            val explainDialog1 = builder.d
            explainDialog1?.setOnDismissListener(L1.h_2(builder))
        }
    }
}
