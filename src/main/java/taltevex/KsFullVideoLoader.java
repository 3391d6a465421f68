package taltevex;

import com.kwad.sdk.api.KsFullScreenVideoAd;

/**
 * Loads a Kuaishou full-screen video ad for the mediation SDK.
 */
public class KsFullVideoLoader {
    public KsFullScreenVideoAd fullScreenVideoAd;
}
