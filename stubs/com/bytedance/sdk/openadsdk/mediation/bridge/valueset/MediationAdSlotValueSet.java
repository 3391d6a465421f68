// Stand-in for Pangle / GroMore SDK: the ad slot handed to an ad network adapter.
package com.bytedance.sdk.openadsdk.mediation.bridge.valueset;

import java.util.Map;

public interface MediationAdSlotValueSet {
    String getADNId();

    String getUserId();

    Map<String, Object> getExtraObject();
}
