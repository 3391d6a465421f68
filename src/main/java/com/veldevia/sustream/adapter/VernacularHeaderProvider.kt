/*
 * Binds the header row of the multi-type vernacular detail list. onCreateViewHolder wraps the
 * inflated detail layout in a HeaderVH. onBindViewHolder sets the title and rebuilds two term
 * lists, yiTitles into llYi and jiTitles into llJi. For each term it inflates a key/value row and
 * looks up its display text in VernacularNames.translations.
 */
package com.veldevia.sustream.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.veldevia.sustream.R
import com.veldevia.sustream.databinding.ItemBaihuaYjDetailBinding
import app.model.VernacularDetailEntity
import provider.MultiItemProvider
import app.permission.CommonUtils
import utils.VernacularNames

class VernacularHeaderProvider(val adapter: VernacularMultiAdapter) : MultiItemProvider {

    /**
     * Returning true asks the list to give this header every column rather than a single cell.
     */
    override fun isFullSpan(): Boolean {
        return true
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: Any?) {
        // These casts assume the adapter sends only HeaderVH holders and VernacularDetailEntity
        // items here; any other type throws ClassCastException.
        val vh = holder as VernacularMultiAdapter.HeaderVH
        val header = item as VernacularDetailEntity
        val binding = vh.binding

        binding.tvTitle.text = header.title
        // holders are reused, so rows from an earlier bind are dropped first
        binding.llYi.removeAllViews()
        binding.llJi.removeAllViews()
        // each term shows its translation when one is known, else the term itself
        header.yiTitles?.forEach { key ->
            val row = LayoutInflater.from(adapter.context).inflate(R.layout.item_baihua_yj_yi, null)
            // Each term must be a String, or the cast throws. The row layout must contain key and
            // value views, or the !! assertions throw.
            row.findViewById<TextView>(R.id.key)!!.text = key as String
            val translation = VernacularNames.translations[key]
            // When isEmptyText reports the looked-up translation as empty, the term itself fills
            // the value column, so it appears in both columns.
            row.findViewById<TextView>(R.id.value)!!.text = if (CommonUtils.isEmptyText(translation)) key else translation
            binding.llYi.addView(row)
        }
        header.jiTitles?.forEach { key ->
            val row = LayoutInflater.from(adapter.context).inflate(R.layout.item_baihua_yj_yi, null)
            row.findViewById<TextView>(R.id.key)!!.text = key as String
            val translation = VernacularNames.translations[key]
            row.findViewById<TextView>(R.id.value)!!.text = if (CommonUtils.isEmptyText(translation)) key else translation
            binding.llJi.addView(row)
        }

    }

    /**
     * attachToRoot is false because RecyclerView attaches the row itself.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        context: Context
    ) = VernacularMultiAdapter.HeaderVH(ItemBaihuaYjDetailBinding.bind(LayoutInflater.from(context).inflate(R.layout.item_baihua_yj_detail, parent, false)))


}
