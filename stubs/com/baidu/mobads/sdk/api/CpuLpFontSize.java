// Stand-in for Baidu's content feed SDK (com.baidu.mobads.sdk.api.CpuLpFontSize): the landing page
// font size of a CpuAdView.
package com.baidu.mobads.sdk.api;

public enum CpuLpFontSize {
    REGULAR
}
