// Stand-in for GroMore's Kuaishou adapter: com.bytedance.msdk.adapter.ks.KsRewardLoader, the
// reward video loader that the mediation SDK drives. It is never driven here.
package com.bytedance.msdk.adapter.ks;

import com.bykv.vk.openvk.api.proto.Bridge;

public class KsRewardLoader {
    public Bridge getGMBridge() {
        return null;
    }

    public void notifyAdFailed(int code, String msg) {
    }
}
