package app.city

import com.veldevia.sustream.ui.AddCityActivity

/**
 * A tap on a hot city in the city picker: returns that city to the weather page. The picker
 * creates it with type 2, the only type the app uses.
 */
class TopCityClickListener(val type: Int, private val activity: AddCityActivity) : (String) -> Unit {

    override fun invoke(city: String) {
        activity.returnCityResult(city, false)
    }
}
