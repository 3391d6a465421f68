/*
 * Handles a debounced tap on the add-city screen. Type 0 opens the location-permission dialog. Any
 * other type returns the activity's current city with flag true, or shows a long toast asking for
 * location first when that city is empty.
 */
package app.ui2

import android.view.View
import android.widget.Toast
import app.listener.DebounceClickListener
import app.permission.CommonUtils
import app.permission.LocationPermissionDialog
import com.veldevia.sustream.App
import com.veldevia.sustream.ui.AddCityActivity

class CityAddClickHandler(private val activity: AddCityActivity, private val type: Int) : DebounceClickListener() {

    override fun onSingleClick(view: View) {
        when(type) {
            0 -> LocationPermissionDialog.show(activity)
            else -> {
                if (!CommonUtils.isEmptyText(activity.currentCity)) {
                    activity.returnCityResult(activity.currentCity, true)
                } else {
                    Toast.makeText(App.context, "请先获取定位城市", Toast.LENGTH_LONG).show()
                }
            }
        }
    }
}
