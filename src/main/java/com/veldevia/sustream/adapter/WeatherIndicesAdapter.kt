package com.veldevia.sustream.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.qweather.sdk.bean.indices.IndicesBean
import com.veldevia.sustream.R
import com.veldevia.sustream.databinding.ItemLifeBinding
import text.StringUtils

@SuppressLint("SetTextI18n")
class WeatherIndicesAdapter : BaseQuickAdapter<IndicesBean.DailyBean, WeatherIndicesAdapter.VH>() {

    class VH(parent: ViewGroup) : RecyclerView.ViewHolder(ItemLifeBinding.inflate(LayoutInflater.from(parent.context),parent,false).root){
        val binding = ItemLifeBinding.bind(itemView)
    }
    override fun onBindViewHolder(holder: VH, position: Int, item: IndicesBean.DailyBean?) {
       // Shows life indices as a list. Each row gets an icon picked by the index name, the name
       // with its suffix removed, and the category text. Names missing from the table fall back to
       // the ranking icon, the same one used for the sports index.
       item!!.run {
           // Matching is by exact name text, so any other wording gets the default icon. A null
           // item throws earlier, at the !! assertion.
           holder.binding.ivIcon.setImageResource(when(name){
               "运动指数"->R.drawable.ranking_50px
               "洗车指数"->R.drawable.carwash_50px
               "穿衣指数"->R.drawable.worker_50px
               "感冒指数"->R.drawable.handcold_50px
               "化妆指数"->R.drawable.lipstick_50px
               "紫外线指数"->R.drawable.sunlight_50px
               "钓鱼指数"->R.drawable.fishhook_50px
               "过敏指数"->R.drawable.allergy_50px
               else-> R.drawable.ranking_50px
           })
           // show the index name without its "指数" suffix
           holder.binding.tvName.text = StringUtils.replace(name,"指数","")
           // category is shown exactly as received, with no mapping.
           holder.binding.tvCategory.text = category
       }
    }


    /**
     * The same VH is returned for every viewType, so the list uses a single row layout.
     */
    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ) = VH(parent)

}
