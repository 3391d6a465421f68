// Stand-in for Kuaishou ad SDK: com.kwad.sdk.api.KsAdSDK. The SDK is never started here, so it has
// no load manager and no ad loads.
package com.kwad.sdk.api;

public class KsAdSDK {
    public static KsLoadManager getLoadManager() {
        return null;
    }
}
