/*
 * Starts one Ks reward video load for a mediation slot. loadAd turns the slot's ADN id into the
 * position id and puts the user id and the "ks" extra into callback extra data. It then builds a
 * KsRewardVideoLoader tied to the reward loader's bridge and sends it through that bridge. Only
 * after that does it ask the Ks load manager to load, with a KsRewardVideoListener wrapping the
 * same loader to receive the results.
 */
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
  /**
   * Copied into each new KsRewardVideoLoader at load time, so a change affects only later loads.
   */
  public boolean bidding;

  public KsRewardRequest(KsRewardLoader loader) {
    this.loader = loader;
  }
  
  public final void loadAd(MediationAdSlotValueSet slot) {
    KsRewardLoader rewardLoader = this.loader;
    long posId;
    try {
      // Any parse failure, such as a non-numeric or null id, reports 80001 and ends the load
      // before anything is built.
      posId = Long.parseLong(slot.getADNId());
    } catch (Exception unused) {
      rewardLoader.notifyAdFailed(80001, "代码位不合法");
      return;
    }
    KsScene.Builder builder = new KsScene.Builder(posId);
    HashMap<String, String> extraData = new HashMap<>();
    String userId = slot.getUserId();
    if (userId != null) {
      extraData.put("thirdUserId", userId);
    }
    Map<String, Object> extraObject = slot.getExtraObject();
    // The "ks" value is stored as its String.valueOf text; a missing map or a null value adds
    // nothing.
    if (!(extraObject == null || extraObject.get("ks") == null)) {
      extraData.put("extraData", String.valueOf(extraObject.get("ks")));
    }
    // Extra data is set on the scene only when at least one entry was added.
    if (extraData.size() > 0) {
      builder.rewardCallbackExtraData(extraData);
    }
    KsScene scene = builder.build();
    Bridge gmBridge = rewardLoader.getGMBridge();
    KsRewardVideoLoader videoLoader = new KsRewardVideoLoader(slot, gmBridge);
    KsRewardVideoListener ksRewardVideoListener = new KsRewardVideoListener(videoLoader);
    // These fields are set before the loader goes to the bridge under 8035 and before loading
    // starts.
    videoLoader.loader = rewardLoader;
    videoLoader.slot = slot;
    videoLoader.gmBridge = gmBridge;
    videoLoader.bidding = this.bidding;
    MediationValueSetBuilder values = MediationValueSetBuilder.create();
    values.add(8035, videoLoader);
    // Call type 8128 carries the loader under key 8035, and it is sent before the load request
    // below.
    gmBridge.call(8128, values.build(), Void.class);
    // With no load manager, no load starts and no failure is reported, even though the loader has
    // already been sent through the bridge.
    if (KsAdSDK.getLoadManager() != null) {
      KsAdSDK.getLoadManager().loadRewardVideoAd(scene, ksRewardVideoListener);
    }
  }
}
