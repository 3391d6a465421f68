/*
 * Inflates a fixed ConstraintLayout row for every item and binds nothing to it.
 */
package com.veldevia.sustream.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter

class TestAdapter : BaseQuickAdapter<Any, TestAdapter.VH>() {
    /**
     * Rows show the layout exactly as inflated, whatever the item.
     */
    override fun onBindViewHolder(holder: TestAdapter.VH, position: Int, item: Any?) {
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): TestAdapter.VH {
        val view = LayoutInflater.from(parent.context).inflate(2131558746, parent, false)
            ?: throw NullPointerException("rootView")
        // Throws ClassCastException if the layout's root is not a ConstraintLayout.
        val layout = view as ConstraintLayout
        return VH(layout)
    }

    class VH(view: View) : RecyclerView.ViewHolder(view)
}
