// Stand-in for Pangle SDK: com.bytedance.adsdk.ox.d_2, a dynamic ad view's image owner.
package com.bytedance.adsdk.ox;

import java.util.HashMap;
import java.util.Map;

public class d_2 {
    /** Bitmaps of the view's images by key. */
    public final Map G = new HashMap();

    // Parts of an image's cache key, and the context its images load in.
    public static String v(d_2 owner) {
        return null;
    }

    public static String g(d_2 owner) {
        return null;
    }

    public static String x(d_2 owner) {
        return null;
    }

    public static String y(d_2 owner) {
        return null;
    }

    public static android.content.Context z(d_2 owner) {
        return null;
    }
}
