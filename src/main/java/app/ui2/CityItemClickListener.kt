/*
 * Turns a tapped search result into the activity result. The name and id of the clicked
 * GeoBean.LocationBean always go into an Intent, and its coordinates go in only when present. The
 * activity then finishes with RESULT_OK.
 */
package app.ui2

import android.app.Activity
import android.content.Intent
import android.view.View
import app.permission.CommonUtils
import com.chad.library.adapter4.BaseQuickAdapter
import com.qweather.sdk.bean.geo.GeoBean
import com.veldevia.sustream.ui.AddCityActivity

class CityItemClickListener(private val activity: AddCityActivity) : BaseQuickAdapter.OnItemClickListener<GeoBean.LocationBean> {

    override fun onClick(baseQuickAdapter: BaseQuickAdapter<GeoBean.LocationBean, *>, view: View, position: Int) {
        CommonUtils.logInfo("baseQuickAdapter=$position")
        val locationBean = baseQuickAdapter.getItem(position) as GeoBean.LocationBean
        val city = locationBean.name
        val cityId = locationBean.id
        val lat = locationBean.lat
        val lon = locationBean.lon
        CommonUtils.logInfo("选择城市后返回：$city")
        val data = Intent()
        data.putExtra("CITY", city)
        data.putExtra("CITY_ID", cityId)
        // Latitude and longitude are added as a pair. If either is empty, neither CITY_LAT nor
        // CITY_LNG is set, so the receiver must handle both being absent.
        if (!CommonUtils.isEmptyText(lat) && !CommonUtils.isEmptyText(lon)) {
            data.putExtra("CITY_LAT", lat)
            data.putExtra("CITY_LNG", lon)
        }
        activity.setResult(Activity.RESULT_OK, data)
        activity.finish()
    }
}
