package gdt;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.qq.e.ads.banner2.UnifiedBannerView;

/**
 * A loaded GDT banner as handed to the mediation layer.
 */
public final class GdtBannerAd {
    public UnifiedBannerView bannerView;
    public Bridge eventCallback;
}
