/*
 * Binds the body rows of the vernacular detail list. onCreateViewHolder wraps the inflated detail
 * layout in an ItemVH. onBindViewHolder sets the title, shows or hides the introduction, and
 * rebuilds llInfo with one key/value row per entry of titles.
 */
package com.veldevia.sustream.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.veldevia.sustream.R
import com.veldevia.sustream.databinding.ItemBaihuaDetailBinding
import app.model.VernacularDetailEntity
import provider.MultiItemProvider
import app.permission.CommonUtils

class VernacularItemProvider(val adapter: VernacularMultiAdapter) : MultiItemProvider {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: Any?) {
        val vh = holder as VernacularMultiAdapter.ItemVH
        val entity = item as VernacularDetailEntity
        val binding = vh.binding
        binding.tvTitle.text = entity.title
        // VISIBLE is set explicitly in the else branch because a reused holder may still be GONE
        // from an earlier item.
        if (CommonUtils.isEmptyText(entity.introduction)) binding.tvIntroduction.visibility = View.GONE else {
            binding.tvIntroduction.text = entity.introduction
            binding.tvIntroduction.visibility = View.VISIBLE
        }
        // Rows added for a previously bound item are cleared before new rows are built.
        binding.llInfo.removeAllViews()
        val titles = entity.titles
        var i = 0
        // one row per title, paired with the content at the same index
        if (titles != null && titles.isNotEmpty()) {
            for (title in titles) {
                val row = LayoutInflater.from(adapter.context).inflate(R.layout.item_baihua_info, null)
                row.findViewById<TextView>(R.id.key)!!.text = title as String
                // contents must be non-null and at least as long as titles. For example, with 3
                // titles the loop reads indices 0, 1 and 2, and a shorter list throws.
                row.findViewById<TextView>(R.id.value)!!.text = entity.contents!![i] as String
                i++
                binding.llInfo.addView(row)
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        context: Context
    ) = VernacularMultiAdapter.ItemVH(
            ItemBaihuaDetailBinding.bind(LayoutInflater.from(context).inflate(R.layout.item_baihua_detail, parent, false))
        )



}
