package app.weather.support

import android.graphics.Paint
import android.text.TextPaint
import g2.DimensionUtils

/**
 * Each factory is a zero-argument supplier typed as Any, so callers must cast the result to the
 * Paint, TextPaint or Int that the member builds.
 */
fun interface PaintFactory : () -> Any {

    companion object {
        @JvmField
        val paint0: PaintFactory = PaintFactory {
            Paint()
        }

        /**
         * toInt() drops any fractional pixel from the dpToPx result rather than rounding it.
         */
        @JvmField
        val dimen66: PaintFactory = PaintFactory {
            DimensionUtils.dpToPx(66).toInt()
        }

        @JvmField
        val paint2: PaintFactory = PaintFactory {
            Paint()
        }

        @JvmField
        val paint3: PaintFactory = PaintFactory {
            Paint()
        }

        @JvmField
        val paint4: PaintFactory = PaintFactory {
            Paint()
        }

        @JvmField
        val paint5: PaintFactory = PaintFactory {
            Paint()
        }

        @JvmField
        val dimen30: PaintFactory = PaintFactory {
            DimensionUtils.dpToPx(30).toInt()
        }

        @JvmField
        val paint7: PaintFactory = PaintFactory {
            Paint()
        }

        @JvmField
        val dimen224: PaintFactory = PaintFactory {
            DimensionUtils.dpToPx(224).toInt()
        }

        @JvmField
        val dimen2: PaintFactory = PaintFactory {
            DimensionUtils.dpToPx(2).toInt()
        }

        @JvmField
        val dimen20: PaintFactory = PaintFactory {
            DimensionUtils.dpToPx(20).toInt()
        }

        @JvmField
        val paint11: PaintFactory = PaintFactory {
            Paint()
        }

        /**
         * Each call returns a new TextPaint, kept apart from the plain Paint suppliers.
         */
        @JvmField
        val textPaint12: PaintFactory = PaintFactory {
            TextPaint()
        }

        @JvmField
        val textPaint13: PaintFactory = PaintFactory {
            TextPaint()
        }

        @JvmField
        val textPaint14: PaintFactory = PaintFactory {
            TextPaint()
        }

        @JvmField
        val textPaint15: PaintFactory = PaintFactory {
            TextPaint()
        }

    }
}
