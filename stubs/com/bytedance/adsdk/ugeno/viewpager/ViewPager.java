// Stand-in for Pangle SDK: com.bytedance.adsdk.ugeno.viewpager.ViewPager, the pager of a dynamic
// ad template. No ad is ever filled, so it pages nothing.
package com.bytedance.adsdk.ugeno.viewpager;

public class ViewPager {
    private int scrollState;

    public void setScrollState(int state) {
        scrollState = state;
    }

    /** Settles the pager on its current page. */
    public void v() {
    }
}
