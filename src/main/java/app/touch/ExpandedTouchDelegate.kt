/*
 * Routes touches on a TextView to the views whose enlarged rectangles are stored in hitRects. A
 * down event picks the first containing rectangle in insertion order. That view keeps getting the
 * gesture's later events until a cancel or the next down replaces it.
 */
package app.touch

import android.graphics.Rect
import android.view.MotionEvent
import android.view.TouchDelegate
import android.view.View
import android.widget.TextView

class ExpandedTouchDelegate(view: TextView) : TouchDelegate(null, view) {
    val hitRects = LinkedHashMap<View, Rect>()
    var currentTarget: View? = null
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val x = event.x.toInt()
        val y = event.y.toInt()
        var touchTarget: View? = null
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                for ((view, rect) in hitRects) {
                    if (rect.contains(x, y)) {
                        touchTarget = view
                        break
                    }
                }
                currentTarget = touchTarget
            }
            MotionEvent.ACTION_CANCEL -> {
                // The cancel event still goes to the target, which is cleared for the next gesture.
                touchTarget = currentTarget
                currentTarget = null
            }
            else -> {}
        }
        // A down outside every rectangle leaves both null, so later moves and ups return false.
        touchTarget = touchTarget ?: currentTarget
        var handled = false
        if (touchTarget != null) {
            // Forward the event to the centre of the target view
            event.setLocation(touchTarget.width / 2.0f, touchTarget.height / 2.0f)
            handled = touchTarget.dispatchTouchEvent(event)
        }
        return handled
    }
}
