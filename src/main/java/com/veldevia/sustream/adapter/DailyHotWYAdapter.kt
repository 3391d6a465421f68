/*
 * Binds news items into rows showing title, author, a formatted time and a cover image, and sets a
 * click listener built from the item and this adapter on the whole row. Unlike the other news
 * adapter, it has no description field. The holder resolves all child views by id when it is
 * built, so a layout lacking one fails there.
 */
package com.veldevia.sustream.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.permission.CommonUtils
import com.chad.library.adapter4.BaseQuickAdapter
import com.veldevia.sustream.databinding.ItemDailyHotBinding
import com.veldevia.sustream.model.DailyHotWYModel
import java.text.SimpleDateFormat
import java.util.Date

@SuppressLint("SetTextI18n")
class DailyHotWYAdapter : BaseQuickAdapter<DailyHotWYModel.News, DailyHotWYAdapter.VH>() {

    override fun onBindViewHolder(holder: VH, position: Int, item: DailyHotWYModel.News?) {
        // A null item throws NullPointerException.
        item!!.let {
            holder.binding.title.text = it.title
            holder.binding.author.text = it.author
            val timestamp = it.timestamp
            // The timestamp is taken as epoch milliseconds; seconds would show a time in 1970.
            val date = Date(timestamp)
            // A new formatter on every bind, using default locale and time zone, with milliseconds
            // after a space.
            val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss SSS")
            val formattedDate = dateFormat.format(date)
            holder.binding.time.text = formattedDate
            CommonUtils.loadImage(context, it.cover, holder.binding.cover)

            // Replaces any listener left from the item this recycled row showed before.
            holder.binding.itemLayout.setOnClickListener(
                DailyHotWYClickListener(
                    it,
                    this
                )
            )
        }

    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        return VH(parent)
    }

    class VH(val binding: ItemDailyHotBinding) : RecyclerView.ViewHolder(binding.root) {

        // Inflates the item layout and binds its views
        constructor(parent: ViewGroup) : this(
            LayoutInflater.from(parent.context).inflate(2131558489, parent, false).let { view ->
                fun <T : View> find(id: Int): T = ViewBindings.findChildViewById<T>(view, id)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(id)
                    )
                val cover = find<ImageView>(2131362113)
                val layout = view as LinearLayout
                // The root LinearLayout fills both the root and itemLayout slots, which makes the
                // whole row clickable.
                ItemDailyHotBinding(
                    layout, cover, layout,
                    find(2131363142), find(2131363207), find(2131363208)
                )
            }
        )
    }
}
