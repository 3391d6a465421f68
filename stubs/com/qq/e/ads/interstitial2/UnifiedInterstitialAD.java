// Stand-in for Tencent GDT SDK: com.qq.e.ads.interstitial2.UnifiedInterstitialAD (never filled here).
package com.qq.e.ads.interstitial2;

public class UnifiedInterstitialAD {
}
