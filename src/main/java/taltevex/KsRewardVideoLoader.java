package taltevex;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bytedance.msdk.adapter.ks.KsRewardLoader;
import com.bytedance.sdk.openadsdk.mediation.MediationConstant;
import com.bytedance.sdk.openadsdk.mediation.bridge.valueset.MediationAdSlotValueSet;
import com.kwad.sdk.api.KsRewardVideoAd;

/**
 * The Kuaishou reward video request as the mediation SDK tracks it.
 */
public final class KsRewardVideoLoader {
    public KsRewardLoader loader;
    public MediationAdSlotValueSet slot;
    public Bridge gmBridge;
    public boolean bidding;
    public KsRewardVideoAd rewardAd;

    public KsRewardVideoLoader(MediationAdSlotValueSet slot, Bridge gmBridge) {
        this.slot = slot;
        this.gmBridge = gmBridge;
    }

    /**
     * Whether the loaded reward video can be shown.
     */
    public Object getReadyStatus() {
        return (rewardAd == null || !rewardAd.isAdEnable()) ? MediationConstant.AdIsReadyStatus.AD_IS_NOT_READY : MediationConstant.AdIsReadyStatus.AD_IS_READY;
    }
}
