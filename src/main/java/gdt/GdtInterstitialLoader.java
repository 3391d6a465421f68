package gdt;

import com.bykv.vk.openvk.api.proto.Bridge;

/**
 * Loads a GDT interstitial ad for the mediation layer.
 */
public final class GdtInterstitialLoader {
    public Bridge loadCallback;
    public GdtAd interstitialAd;

    /**
     * Makes the ad ready to hand over; with no ad filled there is nothing to prepare.
     */
    public void prepareAd() {
    }
}
