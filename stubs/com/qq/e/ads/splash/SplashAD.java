// Stand-in for Tencent GDT SDK: com.qq.e.ads.splash.SplashAD (never filled here).
package com.qq.e.ads.splash;

public class SplashAD {
    public int getECPM() {
        return -1;
    }

    public String getECPMLevel() {
        return null;
    }
}
