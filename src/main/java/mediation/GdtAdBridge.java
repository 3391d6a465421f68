package mediation;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bytedance.sdk.openadsdk.mediation.bridge.MediationBaseAdBridge;
import com.qq.e.ads.splash.SplashAD;

/**
 * The mediation layer's GDT splash ad. Only the first of the load outcomes is reported.
 */
public class GdtAdBridge extends MediationBaseAdBridge {
    public boolean callbackDone;
    public SplashAD gdtAd;
    public AdLoader adLoader;
    public double cpm;
    public String cpmLevel;

    public void setCpm(double cpm) {
        this.cpm = cpm;
    }

    public void setCpmLevel(String cpmLevel) {
        this.cpmLevel = cpmLevel;
    }

    /**
     * The loader that asked for the ad.
     */
    public static class AdLoader {
        public LoaderBridge bridge;
    }

    /**
     * How the loader bids, and where it reports the outcome.
     */
    public interface LoaderBridge {
        boolean isClientBidding();

        boolean isMultiBidding();

        void notifyAdSuccess(GdtAdBridge ad, Bridge gmAd);

        void notifyAdFailed(int code, String message);
    }
}
