/*
 * Shows a list of city names as item_top_city rows and passes the tapped name to the function
 * given at construction.
 */
package me.wsj.fengyun.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.listeners.SwitchClickListener
import com.veldevia.sustream.R
import com.veldevia.sustream.databinding.ItemTopCityBinding

/**
 * The city picker's hot cities; a tap reaches onCityClick through SwitchClickListener type 0.
 */
class TopCityAdapter(
    private val cities: ArrayList<String?>,
    private val listener: (String) -> Unit
) : RecyclerView.Adapter<TopCityAdapter.VH>() {

    class VH(val binding: ItemTopCityBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_top_city, parent, false)
        /**
         * The binding is built by hand, which needs the layout's root to be a FrameLayout holding
         * a tv_top_city TextView, or the cast fails.
         */
        return VH(ItemTopCityBinding(view as FrameLayout, view.findViewById<TextView>(R.id.tv_top_city)))
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        // A null entry is shown and reported as an empty string.
        val city = cities[position] ?: ""
        holder.binding.textView.text = city
        // A new listener is set on every bind, so a recycled row reports the city it now shows.
        holder.itemView.setOnClickListener(SwitchClickListener(0, this, city))
    }

    override fun getItemCount() = cities.size

    fun onCityClick(city: String) {
        listener.invoke(city)
    }
}
