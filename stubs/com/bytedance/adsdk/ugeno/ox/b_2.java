// Stand-in for Pangle SDK: com.bytedance.adsdk.ugeno.ox.b_2, the base of a UGeno template layout
// widget: its size and margins, its layout params and its attribute setter.
package com.bytedance.adsdk.ugeno.ox;

import android.content.Context;
import android.view.ViewGroup;

public abstract class b_2 {
    /** Width and height. */
    public float dq;
    public float d;
    /** Left, right, top and bottom margins. */
    public float iw;
    public float mn;
    public float ia;
    public float kk;

    public b_2(dq node) {
    }

    /** The layout params the widget's view gets in its parent. */
    public abstract ViewGroup.LayoutParams dq();

    /** Applies one attribute of the template; the stand-in keeps none. */
    public void dq(Context context, String attrName, String attr) {
    }
}
