/*
 * Starts a city lookup on every text change in the add-city input. It reads the field through the
 * activity's binding, not from the s argument. Non-empty text asks QWeather for up to 10
 * Simplified-Chinese matches within range CN, passed to a new CityLookupCallback. Empty text only
 * hides the search list.
 */
package app.ui2

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import app.permission.CommonUtils
import app.weather.CityLookupCallback
import com.qweather.sdk.bean.base.Lang
import com.qweather.sdk.bean.base.Range
import com.qweather.sdk.view.QWeather
import com.veldevia.sustream.App
import com.veldevia.sustream.ui.AddCityActivity

class CitySearchWatcher(private val activity: AddCityActivity) : TextWatcher {

    override fun afterTextChanged(s: Editable) {
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        val searchCity = activity.binding.cityInput.text.toString()
        //数据为空时隐藏搜索条目列表
        if (!TextUtils.isEmpty(searchCity)) {
            CommonUtils.logInfo("searchCity=$searchCity")
            // Each keystroke starts a separate lookup with its own callback, and nothing here
            // cancels an earlier one.
            QWeather.getGeoCityLookup(App.context, searchCity, Range.CN, 10, Lang.ZH_HANS, CityLookupCallback())
        } else {
            activity.binding.searchList.visibility = View.GONE
        }
    }
}
