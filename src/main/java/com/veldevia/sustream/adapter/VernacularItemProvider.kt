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
        // Casts fail with ClassCastException unless the holder is an ItemVH and the item a
        // VernacularDetailEntity.
        val vh = holder as VernacularMultiAdapter.ItemVH
        val entity = item as VernacularDetailEntity
        val b = vh.binding
        b.tvTitle.text = entity.title
        // Visibility is set in both branches because holders are reused and may still carry the
        // previous state.
        if (CommonUtils.isEmptyText(entity.introduction)) b.tvIntroduction.visibility = View.GONE else {
            b.tvIntroduction.text = entity.introduction
            b.tvIntroduction.visibility = View.VISIBLE
        }
        b.llInfo.removeAllViews()
        val s = entity.titles
        var i = 0
        // one row per title, paired with the content at the same index
        if (s != null && s.isNotEmpty()) {
            for (t in s) {
                val v = LayoutInflater.from(adapter.context).inflate(R.layout.item_baihua_info, null)
                v.findViewById<TextView>(R.id.key)!!.text = t as String
                // contents must hold at least as many entries as titles. A null contents throws
                // NullPointerException and a shorter one IndexOutOfBoundsException.
                v.findViewById<TextView>(R.id.value)!!.text = entity.contents!![i] as String
                i++
                b.llInfo.addView(v)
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
