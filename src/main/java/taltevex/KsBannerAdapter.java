package taltevex;

/**
 * The Kuaishou banner ad as the mediation SDK tracks it.
 */
public class KsBannerAdapter {
    /**
     * Shows the loaded banner; with no ad filled there is nothing to show.
     */
    public void showAd() {
    }
}
