// Stand-in for Tencent GDT (Youlianghui) SDK: com.qq.e.comm.util.AdError. No ad is ever filled.
package com.qq.e.comm.util;

public class AdError {
    public int getErrorCode() {
        return 0;
    }

    public String getErrorMsg() {
        return null;
    }
}
