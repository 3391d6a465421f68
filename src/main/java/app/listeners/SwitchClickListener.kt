package app.listeners

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.google.android.material.snackbar.Snackbar
import com.permissionx.guolindev.dialog.RationaleDialog
import me.wsj.fengyun.adapter.TopCityAdapter
import com.permissionx.guolindev.request.ChainTask

// Shared click listener; type selects which action runs and how target and argument are read
class SwitchClickListener(val type: Int, val target: Any, val argument: Any): View.OnClickListener {
    override fun onClick(view: View) {
        when (type) {
            // Type 0 expects the argument to be a String, the city.
            0 -> (target as TopCityAdapter).onCityClick(argument as String)
            1 -> {
                val dialog = target as RationaleDialog
                val chainTask = argument as ChainTask
                // The dialog is dismissed before the chain finishes, so any later step starts with it
                // closed.
                dialog.dismiss()
                chainTask.finish()
            }
            2 -> {
                (argument as View.OnClickListener).onClick(view)
                (target as Snackbar).dismiss()
            }
            else -> {
                val holder = target as RecyclerView.ViewHolder
                val quickAdapter = argument as BaseQuickAdapter<*, *>
                val position = holder.bindingAdapterPosition
                // A holder with no position, such as one just removed, ignores the click instead
                // of passing an invalid index.
                if (position != RecyclerView.NO_POSITION)
                    // No click is reported when no item click listener is set.
                    (quickAdapter as BaseQuickAdapter<Any, *>).getOnItemClickListener()?.onClick(quickAdapter, view, position)
            }
        }
    }
}
