/*
 * Keeps sizing and paint setup for the 24-hour chart in one place: every factory sits in the
 * companion, and each invocation builds its value anew rather than returning a shared one. The
 * Paint and TextPaint factories hand back new, unconfigured objects, so any colour, stroke or text
 * size is left to whoever calls them. The Int factories call DimensionUtils.dpToPx with a fixed
 * number and truncate the result with toInt.
 */
package app.weather.support

import android.graphics.Paint
import android.text.TextPaint
import g2.DimensionUtils

/**
 * Each factory is a zero-argument supplier of the Paint, TextPaint or Int (a size in pixels) that
 * the 24-hour chart's member of the same name holds.
 */
fun interface PaintFactory<T> : () -> T {

    companion object {
        @JvmField
        val linePaint: PaintFactory<Paint> = PaintFactory {
            // A fresh default Paint on every call, so two holders never share or overwrite each
            // other's settings.
            Paint()
        }

        @JvmField
        val itemWidth: PaintFactory<Int> = PaintFactory {
            // Evaluated on each invoke, not cached; toInt drops any fraction rather than rounding,
            // so a result of 181.5 becomes 181.
            DimensionUtils.dpToPx(66).toInt()
        }

        @JvmField
        val pointPaint: PaintFactory<Paint> = PaintFactory {
            Paint()
        }

        @JvmField
        val baseLinePaint: PaintFactory<Paint> = PaintFactory {
            Paint()
        }

        @JvmField
        val paint4: PaintFactory<Paint> = PaintFactory {
            Paint()
        }

        @JvmField
        val paint5: PaintFactory<Paint> = PaintFactory {
            Paint()
        }

        @JvmField
        val topMargin: PaintFactory<Int> = PaintFactory {
            DimensionUtils.dpToPx(30).toInt()
        }

        @JvmField
        val paint7: PaintFactory<Paint> = PaintFactory {
            Paint()
        }

        @JvmField
        val viewHeight: PaintFactory<Int> = PaintFactory {
            // Same truncation as the other sizes: dpToPx(224) returning 672.75 would give 672.
            DimensionUtils.dpToPx(224).toInt()
        }

        @JvmField
        val strokeWidth: PaintFactory<Int> = PaintFactory {
            DimensionUtils.dpToPx(2).toInt()
        }

        @JvmField
        val sideMargin: PaintFactory<Int> = PaintFactory {
            DimensionUtils.dpToPx(20).toInt()
        }

        @JvmField
        val paint11: PaintFactory<Paint> = PaintFactory {
            Paint()
        }

        @JvmField
        val tempTextPaint: PaintFactory<TextPaint> = PaintFactory {
            // TextPaint extends Paint, so these can stand wherever a Paint is expected.
            TextPaint()
        }

        @JvmField
        val timeTextPaint: PaintFactory<TextPaint> = PaintFactory {
            TextPaint()
        }

        @JvmField
        val weatherTextPaint: PaintFactory<TextPaint> = PaintFactory {
            TextPaint()
        }

        @JvmField
        val windTextPaint: PaintFactory<TextPaint> = PaintFactory {
            TextPaint()
        }

    }
}
