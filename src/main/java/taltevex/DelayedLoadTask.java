package taltevex;

import android.content.Context;

import com.bytedance.sdk.openadsdk.mediation.bridge.valueset.MediationAdSlotValueSet;

public final class DelayedLoadTask implements Runnable {
  public final KsRewardRequest loader;
  public final MediationAdSlotValueSet slot;
  public final Context context;

  public DelayedLoadTask(KsRewardRequest delegate2, MediationAdSlotValueSet slot2, Context context2) {
    this.loader = delegate2;
    this.slot = slot2;
    this.context = context2;
  }

  @Override
  public final void run() {
    KsRewardRequest ksRewardLoadController = this.loader;
    MediationAdSlotValueSet mediationAdSlotValueSet = this.slot;
    String name = DelayedLoadTask.class.getName();
    // The load runs first; a null context still lets it happen, then run() throws.
    ksRewardLoadController.loadAd(mediationAdSlotValueSet);
    ComponentHelper.recordTask(this.context.getApplicationContext(), name);
  }
}
