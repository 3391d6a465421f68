/*
 * Stores the touchable view's bounds, in the parent's coordinates and grown by 10 px per side, in
 * the parent's ExpandedTouchDelegate. Run it after layout, since it reads current positions.
 */
package app.touch

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.coordinatorlayout.widget.ViewGroupUtils

class TouchAreaExpander(val view: ViewGroup, touchable: TextView) : Runnable {
    val touchable: View = touchable
    val extraX = 10
    val extraY = 10
    override fun run() {
        val rect = Rect()
        ViewGroupUtils.getDescendantRect(view, touchable, rect)
        // Negative insets grow the rect, so 100x40 becomes 120x60.
        rect.inset(-extraX, -extraY)
        // Only registers the enlarged area when the parent uses an ExpandedTouchDelegate
        val touchDelegate = view.touchDelegate as? ExpandedTouchDelegate
        // Running again replaces the stored rect for that view.
        touchDelegate?.hitRects?.put(touchable, rect)
    }
}
