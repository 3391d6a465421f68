/*
 * Renders selectable menu entries as single text views whose background shows whether each entry
 * is selected. The row layout's root is that text view itself, so the holder needs no child
 * lookup.
 */
package com.veldevia.sustream.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.model.SelectableItem
import com.chad.library.adapter4.BaseQuickAdapter
import com.veldevia.sustream.R
import com.veldevia.sustream.databinding.ItemVernacularMenuBinding

@SuppressLint("SetTextI18n")
class VernacularMenuAdapter :
    BaseQuickAdapter<SelectableItem, VernacularMenuAdapter.VH>() {

    override fun onBindViewHolder(holder: VH, position: Int, item: SelectableItem?) {
        // A null item throws NullPointerException.
        item!!.let {
            holder.binding.titleView.text = it.title
            // Both branches set a background, so a recycled row never keeps the previous item's
            // selection look.
            holder.binding.titleView.setBackgroundResource(
                if (it.isSelect) R.drawable.shape_circle_t_corner else R.drawable.shape_circle_b_corner)
        }

    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        return VH(parent)
    }

    /**
     * The holder's root is rootView, which is the same inflated TextView as titleView.
     */
    class VH(val binding: ItemVernacularMenuBinding) :
        RecyclerView.ViewHolder(binding.rootView) {

        // The inflated root is itself the menu's text view
        constructor(parent: ViewGroup) : this(
            LayoutInflater.from(parent.context).inflate(2131558501, parent, false).let { view ->
                if (view == null) {
                    throw NullPointerException("rootView")
                }
                // Throws ClassCastException if the layout's root stops being a TextView.
                val textView = view as TextView
                ItemVernacularMenuBinding(textView, textView)
            }
        )
    }
}
