/*
 * Binds news items into rows with title, author, description, a formatted time and a cover image,
 * and gives each row a click listener built from its item and this adapter. The holder inflates
 * the layout and resolves every child view by id up front, so a missing view fails when the holder
 * is built, not during binding. Each bind rewrites every field and the listener, which matters
 * because rows are recycled.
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
import com.veldevia.sustream.databinding.ItemDailyHotTxBinding
import com.veldevia.sustream.model.DailyHotTXModel
import java.text.SimpleDateFormat
import java.util.Date

@SuppressLint("SetTextI18n")
class DailyHotTXAdapter : BaseQuickAdapter<DailyHotTXModel.News, DailyHotTXAdapter.VH>() {

    override fun onBindViewHolder(holder: VH, position: Int, item: DailyHotTXModel.News?) {
        // A null item throws NullPointerException.
        item!!.let {
            holder.binding.title.text = it.title
            holder.binding.author.text = it.author
            holder.binding.desc.text = it.desc
            val timestamp = it.timestamp
            // Date reads the timestamp as milliseconds since the epoch, so a value in seconds
            // would show a time near 1970.
            val date = Date(timestamp)
            // Created on every bind, using the device's default locale and time zone; the pattern
            // ends with a space and three millisecond digits.
            val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss SSS")
            val formattedDate = dateFormat.format(date)
            holder.binding.time.text = formattedDate
            CommonUtils.loadImage(context, it.cover, holder.binding.cover)

            // A new listener replaces the recycled row's old one, so a click always carries the
            // item bound last.
            holder.binding.itemLayout.setOnClickListener(
                DailyHotTXClickListener(
                    it,
                    this
                )
            )
        }

    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        return VH(parent)
    }

    class VH(val binding: ItemDailyHotTxBinding) : RecyclerView.ViewHolder(binding.root) {

        // Inflates the item layout and binds its views
        constructor(parent: ViewGroup) : this(
            LayoutInflater.from(parent.context).inflate(2131558490, parent, false).let { view ->
                fun <T : View> find(id: Int): T = ViewBindings.findChildViewById<T>(view, id)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(id)
                    )
                val cover = find<ImageView>(2131362113)
                val layout = view as LinearLayout
                // The root LinearLayout is passed twice, as the binding's root and as itemLayout,
                // so the click listener sits on the whole row.
                ItemDailyHotTxBinding(
                    layout, cover, layout,
                    find(2131363142), find(2131363159), find(2131363207), find(2131363208)
                )
            }
        )
    }
}
