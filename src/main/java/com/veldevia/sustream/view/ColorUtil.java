/*
 * Linear interpolation between two ARGB colours, done separately for each of the four channels.
 */
package com.veldevia.sustream.view;

import android.graphics.Color;

public class ColorUtil {

    /***
     * 根据百分比值返回渐变色中的某一个精确颜色值
     * @param fraction 百分比值 0-1
     * @param startColor  起始颜色
     * @param endColor    结束颜色
     */
    public static int interpolateColor(float fraction, int startColor, int endColor) {
        // Out-of-range fractions are clamped, so 1.5 gives endColor and -0.2 gives startColor.
        if (fraction < 0) {
            fraction = 0;
        }
        if (fraction > 1) {
            fraction = 1;
        }
        // Each difference can be negative when a channel falls from start to end, for example red
        // going from 200 to 100 gives -100.
        int alpha = Color.alpha(endColor) - Color.alpha(startColor);
        int red = Color.red(endColor) - Color.red(startColor);
        int green = Color.green(endColor) - Color.green(startColor);
        int blue = Color.blue(endColor) - Color.blue(startColor);

        // With start red 200, end red 100 and fraction 0.25, the result is round(-100 * 0.25 +
        // 200) = 175. Because the fraction is clamped, every channel stays between its start and
        // end values.
        int currentAlpha = Math.round(alpha * fraction + Color.alpha(startColor));
        int currentRed = Math.round(red * fraction + Color.red(startColor));
        int currentGreen = Math.round(green * fraction + Color.green(startColor));
        int currentBlue = Math.round(blue * fraction + Color.blue(startColor));

        return Color.argb(currentAlpha, currentRed, currentGreen, currentBlue);
    }
}
