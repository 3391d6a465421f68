// Stand-in for Tencent GDT SDK: com.qq.e.ads.nativ.NativeExpressADView (never filled here).
package com.qq.e.ads.nativ;

public class NativeExpressADView {
}
