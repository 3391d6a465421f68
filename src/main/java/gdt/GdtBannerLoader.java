package gdt;

import I1.AdErrorWrapper;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bytedance.sdk.openadsdk.mediation.bridge.MediationValueSetBuilder;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.util.AdError;

/**
 * Loads a GDT banner for the mediation layer.
 */
public final class GdtBannerLoader {
    public Bridge loadCallback;
    public UnifiedBannerView bannerView;
    public GdtBannerAd bannerAd;

    /**
     * Reports a failed load (60001) to the load callback, if there is one.
     */
    public static void notifyLoadFailed(GdtBannerLoader loader, AdError adError) {
        if (loader.loadCallback != null) {
            MediationValueSetBuilder builder = MediationValueSetBuilder.create();
            builder.add(50006, new AdErrorWrapper(adError));
            loader.loadCallback.call(60001, builder.build(), null);
        }
    }
}
