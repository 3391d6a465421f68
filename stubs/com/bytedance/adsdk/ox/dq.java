// Stand-in for Pangle SDK: com.bytedance.adsdk.ox.dq, the controller of a dynamic (Lottie) ad view.
// No ad is ever filled, so it has no event listener.
package com.bytedance.adsdk.ox;

import I0.InteractionEvent;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;

public class dq {
    /** The ad's Lottie URL. */
    public String A;
    /** Bitmaps of the view's images by key. */
    public final Map G = new HashMap();

    public interface EventListener {
        void dq(InteractionEvent event, dq from, dq controller);
    }

    public void C(InteractionEvent event, JSONArray data) {
    }

    public static Object A(dq controller) {
        return null;
    }

    public static EventListener J(dq controller) {
        return null;
    }

    // Parts of an image's cache key, and the context its images load in.
    public static String K(dq controller) {
        return null;
    }

    public static String L(dq controller) {
        return null;
    }

    public static String F(dq controller) {
        return null;
    }

    public static String H(dq controller) {
        return null;
    }

    public static String E(dq controller) {
        return null;
    }

    public static android.content.Context G(dq controller) {
        return null;
    }
}
