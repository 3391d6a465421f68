package taltevex;

/**
 * The Kuaishou splash ad as the mediation SDK tracks it.
 */
public class KsSplashAdapter extends KsSplashAdWrapper {
    /**
     * Shows the loaded splash; with no ad filled there is nothing to show.
     */
    public void showAd() {
    }
}
