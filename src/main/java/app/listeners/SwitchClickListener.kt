package app.listeners

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.google.android.material.snackbar.Snackbar
import com.permissionx.guolindev.dialog.RationaleDialog
import me.wsj.fengyun.adapter.TopCityAdapter
import com.permissionx.guolindev.request.ChainTask

// Shared click listener; type selects which action runs and how viewHolder and adapter are read
class SwitchClickListener(val type: Int, val viewHolder: Any, val adapter: Any): View.OnClickListener {
    override fun onClick(view: View) {
        when (type) {
            // Type 0 expects the adapter argument to be a String, not an adapter.
            0 -> (viewHolder as TopCityAdapter).onCityClick(adapter as String)
            1 -> {
                val dialog = viewHolder as RationaleDialog
                val chainTask = adapter as ChainTask
                // The dialog is dismissed before the chain finishes, so any later step starts with it
                // closed.
                dialog.dismiss()
                chainTask.finish()
            }
            2 -> {
                (adapter as View.OnClickListener).onClick(view)
                (viewHolder as Snackbar).dismiss()
            }
            else -> {
                val holder = viewHolder as RecyclerView.ViewHolder
                val quickAdapter = adapter as BaseQuickAdapter<*, *>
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
