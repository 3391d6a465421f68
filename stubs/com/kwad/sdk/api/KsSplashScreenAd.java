// Stand-in for Kuaishou ad SDK: com.kwad.sdk.api.KsSplashScreenAd (never filled here).
package com.kwad.sdk.api;

public interface KsSplashScreenAd {
    boolean isAdEnable();
}
