// Stand-in for Tencent GDT SDK: com.qq.e.ads.splash.SplashADZoomOutListener.
package com.qq.e.ads.splash;

public interface SplashADZoomOutListener extends SplashADListener {
    void onZoomOut();

    void onZoomOutPlayFinish();

    boolean isSupportZoomOut();
}
