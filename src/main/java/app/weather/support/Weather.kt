/*
 * One hour's chart entry; icon and tempPoint stay reassignable after construction.
 */
package app.weather.support

import android.graphics.Point

data class Weather(
    var icon: Int,
    val temperature: Int,
    val weather: String,
    val time: String,
    val windScale: String,
    var tempPoint: Point
) {
}
