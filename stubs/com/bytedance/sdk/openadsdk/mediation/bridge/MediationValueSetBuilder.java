// Stand-in for Pangle / GroMore SDK: com.bytedance.sdk.openadsdk.mediation.bridge.MediationValueSetBuilder.
package com.bytedance.sdk.openadsdk.mediation.bridge;

import com.bykv.vk.openvk.api.proto.ValueSet;

public class MediationValueSetBuilder {
    public static MediationValueSetBuilder create() {
        return new MediationValueSetBuilder();
    }

    /**
     * add ignores its key and value in this stub, so build always gives an empty set, unlike the
     * SDK's builder, which keeps them.
     */
    public MediationValueSetBuilder add(int key, Object value) {
        return this;
    }

    public ValueSet build() {
        return new ValueSet() {
        };
    }
}
