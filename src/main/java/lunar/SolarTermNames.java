package lunar;

/**
 * Names of the 24 solar terms, loaded from resources by the first month view.
 */
public final class SolarTermNames {
    public static String[] terms;
}
