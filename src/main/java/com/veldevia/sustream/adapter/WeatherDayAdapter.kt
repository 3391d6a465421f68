/*
 * Shows a daily forecast list. Each row gets a day label, the MM-dd date, a min~max temperature,
 * daytime weather text, wind, humidity and an icon mapped by WeatherIconUtil. Positions 0 and 1
 * are labelled today and tomorrow, and later rows get a weekday name derived from fxDate.
 */
package com.veldevia.sustream.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.qweather.sdk.bean.weather.WeatherDailyBean
import com.veldevia.sustream.databinding.ItemWeatherDayBinding
import util.WeatherIconUtil
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

@SuppressLint("SetTextI18n")
class WeatherDayAdapter : BaseQuickAdapter<WeatherDailyBean.DailyBean, WeatherDayAdapter.VH>() {

    /**
     * The binding is inflated only to hand its root to the ViewHolder, then bound again from
     * itemView to keep a typed reference.
     */
    class VH(parent: ViewGroup) : RecyclerView.ViewHolder(ItemWeatherDayBinding.inflate(LayoutInflater.from(parent.context),parent,false).root){
        val binding = ItemWeatherDayBinding.bind(itemView)
    }

    override fun onBindViewHolder(holder: VH, position: Int, item: WeatherDailyBean.DailyBean?) {
       // A null item throws at this assertion.
       item!!.run {
           // The label depends only on position, so the list must be in date order and start with
           // today.
           holder.binding.tvWeek.text = when(position){
               0 -> "今天"
               1 -> "明天"
               else -> {
                   val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                   // fxDate is read as yyyy-MM-dd in the device locale.
                   val date = dateFormat.parse(fxDate)
                   if (date == null) {
                       "Invalid date"
                   } else {
                       val calendar = Calendar.getInstance()
                       calendar.time = date
                       // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, which matches the
                       // labels below.
                       val dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK)
                       val weekDayName: String = when (dayOfWeek) {
                           1 -> "周日"
                           2 -> "周一"
                           3 -> "周二"
                           4 -> "周三"
                           5 -> "周四"
                           6 -> "周五"
                           7 -> "周六"
                           else -> "未知"
                       }
                       weekDayName
                   }
               }
           }
           // MM-dd part of the yyyy-MM-dd date
           holder.binding.tvDate.text = fxDate.substring(5)
           // For example, tempMin "3" and tempMax "12" show as 3°~12°.
           holder.binding.tvTemp.text = tempMin + "°~" + tempMax+"°"
           holder.binding.tvWeather.text = textDay
           // Direction and scale are joined with no separator, then 级 is appended; for example, a
           // scale of "3" ends as 3级.
           holder.binding.tvWind.text = windDirDay + windScaleDay + "级"
           // humidity is appended with a percent sign, so "65" shows as 65%.
           holder.binding.tvHumidity.text = humidity + "%"
           holder.binding.ivIcon.setImageResource(WeatherIconUtil.getWeatherIcon(iconDay))
       }
    }


    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ) = VH(parent)

}
