// Stand-in for Tencent GDT SDK: com.qq.e.ads.nativ.NativeUnifiedADData (a loaded native ad; never
// filled here).
package com.qq.e.ads.nativ;

public interface NativeUnifiedADData {
}
