package g2;

import android.content.res.Resources;
import android.util.TypedValue;

/**
 * Dimension conversion for the weather chart's measures.
 */
public final class DimensionUtils {

    private DimensionUtils() {
    }

    /** dp in pixels of the system display, unrounded. */
    public static float dpToPx(int dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().getDisplayMetrics());
    }
}
