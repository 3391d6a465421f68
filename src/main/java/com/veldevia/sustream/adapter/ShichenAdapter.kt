/*
 * Lists arbitrary items as single lines of text in a framed row. Binding calls toString on
 * whatever the item is, so the text is only as readable as that type's toString. The holder
 * inflates its own layout and looks up the one text view by id when it is built.
 */
package com.veldevia.sustream.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.chad.library.adapter4.BaseQuickAdapter
import com.veldevia.sustream.databinding.ItemShichenBinding

/**
 * Items are typed Any, so the compiler checks nothing about what is bound; each row shows its
 * item's text.
 */
@SuppressLint("SetTextI18n")
class ShichenAdapter : BaseQuickAdapter<Any, ShichenAdapter.VH>() {
    override fun onBindViewHolder(holder: ShichenAdapter.VH, position: Int, item: Any?) {
        val textView = holder.binding.textView
        // A null item sets null text, which a TextView shows as empty, so null entries yield blank
        // rows rather than a crash.
        textView.text = item?.toString()
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): ShichenAdapter.VH {
        return VH(parent)
    }

    class VH(val binding: ItemShichenBinding) : RecyclerView.ViewHolder(binding.root) {

        // Inflates the item layout and binds its views
        constructor(parent: ViewGroup) : this(
            LayoutInflater.from(parent.context).inflate(2131558498, parent, false).let { view ->
                val textView = ViewBindings.findChildViewById<TextView>(view, 2131363270)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(2131363270)
                    )
                // Throws ClassCastException if the layout's root is not a FrameLayout.
                ItemShichenBinding(view as FrameLayout, textView)
            }
        )
    }
}
