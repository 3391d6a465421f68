/*
 * Shows city search results, one row per location bean, as text joined from its name and two admin
 * levels. The holder inflates its row itself and looks up the one text view it binds, so the
 * layout must keep that id.
 */
package com.veldevia.sustream.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.chad.library.adapter4.BaseQuickAdapter
import com.qweather.sdk.bean.geo.GeoBean
import com.veldevia.sustream.databinding.ItemSearchingBinding

@SuppressLint("SetTextI18n")
class CitySearchAdapter : BaseQuickAdapter<GeoBean.LocationBean, CitySearchAdapter.VH>() {
    override fun onBindViewHolder(holder: CitySearchAdapter.VH, position: Int, item: GeoBean.LocationBean?) {
        // A null item throws here rather than leaving a blank row.
        item!!.let {
            // Name A, adm2 B and adm1 C show as "A-B-C"; a null field appears as the word null.
            holder.binding.textView.text = "${it.name}-${it.adm2}-${it.adm1}"
        }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): CitySearchAdapter.VH {
        return VH(parent)
    }

    class VH(val binding: ItemSearchingBinding) : RecyclerView.ViewHolder(binding.root) {

        // Inflates the item layout and binds its views
        constructor(parent: ViewGroup) : this(
            LayoutInflater.from(parent.context).inflate(2131558497, parent, false).let { view ->
                val textView = ViewBindings.findChildViewById<TextView>(view, 2131363127)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(2131363127)
                    )
                // Throws ClassCastException if the layout's root is ever changed from a
                // RelativeLayout.
                ItemSearchingBinding(view as RelativeLayout, textView)
            }
        )
    }
}
