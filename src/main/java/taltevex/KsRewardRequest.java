package taltevex;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bytedance.msdk.adapter.ks.KsRewardLoader;
import com.bytedance.sdk.openadsdk.mediation.bridge.MediationValueSetBuilder;
import com.bytedance.sdk.openadsdk.mediation.bridge.valueset.MediationAdSlotValueSet;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsScene;

import java.util.HashMap;
import java.util.Map;

public final class KsRewardRequest {

  public final KsRewardLoader loader;
  public boolean bidding;

  public KsRewardRequest(KsRewardLoader ksRewardLoader) {
    this.loader = ksRewardLoader;
  }
  
  public final void loadAd(MediationAdSlotValueSet slot) {
    KsRewardLoader rewardLoader = this.loader;
    long posId;
    try {
      // A null or non-numeric ADN id ends the load here with error 80001, before any scene is
      // built.
      posId = Long.valueOf(slot.getADNId()).longValue();
    } catch (Exception unused) {
      rewardLoader.notifyAdFailed(80001, "代码位不合法");
      return;
    }
    KsScene.Builder builder = new KsScene.Builder(posId);
    HashMap<String, String> hashMap = new HashMap<>();
    String userId = slot.getUserId();
    if (userId != null) {
      hashMap.put("thirdUserId", userId);
    }
    Map<String, Object> extraObject = slot.getExtraObject();
    if (!(extraObject == null || extraObject.get("ks") == null)) {
      hashMap.put("extraData", String.valueOf(extraObject.get("ks")));
    }
    // Reward callback extras are attached only when a user id or a non-null "ks" extra exists.
    if (hashMap.size() > 0) {
      builder.rewardCallbackExtraData(hashMap);
    }
    KsScene build = builder.build();
    Bridge gmBridge = rewardLoader.getGMBridge();
    boolean z = this.bidding;
    RewardResultBuilder listener = new RewardResultBuilder(slot, gmBridge);
    KsRewardVideoListener ksRewardVideoListener = new KsRewardVideoListener(listener);
    // These fields are set before the listener goes to the bridge under 8035 and before loading
    // starts.
    listener.loader = rewardLoader;
    listener.slot = slot;
    listener.gmBridge = gmBridge;
    listener.bidding = z;
    MediationValueSetBuilder create = MediationValueSetBuilder.create();
    create.add(8035, listener);
    gmBridge.call(8128, create.build(), Void.class);
    // Without a load manager nothing loads and no failure is reported.
    if (KsAdSDK.getLoadManager() != null) {
      KsAdSDK.getLoadManager().loadRewardVideoAd(build, ksRewardVideoListener);
    }
  }
}
