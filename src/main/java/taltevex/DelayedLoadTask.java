/*
 * Defers a reward ad load so it can run later as a Runnable: run hands the stored slot to the
 * stored request's loadAd, then records this task's class name under the application context.
 */
package taltevex;

import android.content.Context;

import com.bytedance.sdk.openadsdk.mediation.bridge.valueset.MediationAdSlotValueSet;

public final class DelayedLoadTask implements Runnable {
  public final KsRewardRequest loader;
  public final MediationAdSlotValueSet slot;
  public final Context context;

  public DelayedLoadTask(KsRewardRequest loader, MediationAdSlotValueSet slot, Context context) {
    this.loader = loader;
    this.slot = slot;
    this.context = context;
  }

  @Override
  public final void run() {
    this.loader.loadAd(this.slot);
    // The record is written only after loadAd returns, and also when loadAd stops early on a bad
    // slot id.
    ComponentHelper.recordTask(this.context.getApplicationContext(), DelayedLoadTask.class.getName());
  }
}
