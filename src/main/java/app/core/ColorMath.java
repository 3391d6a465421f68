package app.core;

/**
 * Number helpers of the gradient parser and expression nodes.
 */
public final class ColorMath {

    /**
     * The int between start and end at fraction, truncated.
     */
    public static int lerp(float fraction, int start, int end) {
        return (int) (start + fraction * (end - start));
    }

    /**
     * Compares two numbers by value; left must be a Number.
     */
    public static boolean lessThan(Object left, Number right) {
        return ((Number) left).doubleValue() < right.doubleValue();
    }

    /**
     * The app's BuildConfig fields, once looked up by reflection.
     */
    public static java.lang.reflect.Field versionNameField;
    public static java.lang.reflect.Field versionCodeField;

    /**
     * The app's BuildConfig class, or null when there is none.
     */
    public static Class loadBuildConfig(android.content.Context context) {
        try {
            return Class.forName(context.getPackageName() + ".BuildConfig");
        } catch (Throwable th) {
            return null;
        }
    }

    /**
     * The name of the current process.
     */
    public static String getProcessName() {
        return android.app.Application.getProcessName();
    }
}
