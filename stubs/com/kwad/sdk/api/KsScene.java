// Stand-in for Kuaishou ad SDK: com.kwad.sdk.api.KsScene, an ad request's placement.
package com.kwad.sdk.api;

import java.util.Map;

public interface KsScene {
    class Builder {
        public Builder(long posId) {
        }

        public Builder rewardCallbackExtraData(Map<String, String> extraData) {
            return this;
        }

        public KsScene build() {
            return new KsScene() {
            };
        }
    }
}
