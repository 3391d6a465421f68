package gdt;

import com.bykv.vk.openvk.api.proto.Bridge;

/**
 * Loads a GDT reward video ad for the mediation layer.
 */
public final class GdtRewardLoader {
    public Bridge loadCallback;
    public GdtAd rewardAd;

    /**
     * Makes the ad ready to hand over; with no ad filled there is nothing to prepare.
     */
    public void prepareAd() {
    }
}
