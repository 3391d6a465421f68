/*
 * Shows arbitrary items as text in a detail row whose layout holds an image and several text
 * views. Binding sets only textView from the item's toString, so the image and other text views
 * keep what the layout declares. The holder resolves every view by id when built, so the layout
 * must keep all of them.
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
import com.chad.library.adapter4.BaseQuickAdapter
import com.veldevia.sustream.databinding.ItemShichenDetailBinding

/**
 * Items are typed Any, so the compiler checks nothing about what is bound; each row shows its
 * item's text.
 */
@SuppressLint("SetTextI18n")
class ShichenDetailAdapter : BaseQuickAdapter<Any, ShichenDetailAdapter.VH>() {
    override fun onBindViewHolder(
        holder: ShichenDetailAdapter.VH,
        position: Int,
        item: Any?
    ) {
        val textView = holder.binding.textView
        // A null item leaves the view empty instead of throwing.
        textView.text = item?.toString()
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): ShichenDetailAdapter.VH {
        return VH(parent)
    }

    class VH(val binding: ItemShichenDetailBinding) : RecyclerView.ViewHolder(binding.root) {

        // Inflates the item layout and binds its views
        constructor(parent: ViewGroup) : this(
            LayoutInflater.from(parent.context).inflate(2131558499, parent, false).let { view ->
                fun <T : View> find(id: Int): T = ViewBindings.findChildViewById<T>(view, id)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(id)
                    )
                val imageView = find<ImageView>(2131362117)
                val layout = view as LinearLayout
                // All six text-view ids and the image id must exist in the layout, though only
                // textView is bound.
                ItemShichenDetailBinding(
                    layout, imageView,
                    find(2131363168), find(2131363169), find(2131363174),
                    find(2131363193), find(2131363207), find(2131363223)
                )
            }
        )
    }
}
