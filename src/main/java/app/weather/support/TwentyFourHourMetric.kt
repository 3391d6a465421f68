/*
 * Derives widths and vertical spans from a TwentyFourHourView as Int suppliers that read the view
 * through its static getters each time they are invoked, so a supplier made early still reflects
 * the view's current margins, item count and Y bounds.
 */
package app.weather.support

import com.veldevia.sustream.weather.twfour.TwentyFourHourView

fun interface TwentyFourHourMetric : () -> Int {

    companion object {
        @JvmStatic
        fun contentWidth(view: TwentyFourHourView): TwentyFourHourMetric = TwentyFourHourMetric {
            // Start margin 20, end margin 20, 24 items of width 66 gives 20 + 20 + 1584 = 1624.
            TwentyFourHourView.getEndMargin(view) + TwentyFourHourView.getStartMargin(view) +
                view.itemCount * TwentyFourHourView.getItemWidth(view)
        }

        /**
         * Multiplies before dividing to keep integer precision: topY 40 and bottomY 200 give 160 *
         * 3 / 4 = 120.
         */
        @JvmStatic
        fun threeQuartersOfSpan(view: TwentyFourHourView): TwentyFourHourMetric = TwentyFourHourMetric {
            (TwentyFourHourView.getBottomY(view) - TwentyFourHourView.getTopY(view)) * 3 / 4
        }

        /**
         * Integer division truncates: a span of 160 yields 53.
         */
        @JvmStatic
        fun thirdOfSpan(view: TwentyFourHourView): TwentyFourHourMetric = TwentyFourHourMetric {
            (TwentyFourHourView.getBottomY(view) - TwentyFourHourView.getTopY(view)) / 3
        }

    }
}
