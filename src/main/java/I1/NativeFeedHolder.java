package I1;

import com.bykv.vk.openvk.api.proto.Caller;
import com.bytedance.sdk.openadsdk.mediation.bridge.MediationValueSetBuilder;
import com.qq.e.comm.util.AdError;

public final class NativeFeedHolder {
    public Caller caller;

    /**
     * Same report as the other GDT holders' onNoAD: the error goes to the caller under 50006 with
     * code 60001; without a caller nothing is sent.
     */
    public static void notifyNoAd(NativeFeedHolder holder, AdError adError) {
        if (holder.caller != null) {
            MediationValueSetBuilder builder = MediationValueSetBuilder.create();
            builder.add(50006, new AdErrorWrapper(adError));
            holder.caller.call(60001, builder.build(), null);
        }
    }
}
