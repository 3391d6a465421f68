/*
 * Linear interpolation; lerp(2, 10, 0.25) gives 2 + 0.25 * 8 = 4.
 */
package utils;

public final class MathUtils {

    public static float lerp(float start, float end, float fraction) {
        return start + fraction * (end - start);
    }
}
