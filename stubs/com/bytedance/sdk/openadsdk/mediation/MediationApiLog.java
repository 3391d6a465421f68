// Stand-in for Pangle / GroMore SDK: com.bytedance.sdk.openadsdk.mediation.MediationApiLog.
package com.bytedance.sdk.openadsdk.mediation;

import android.util.Log;

public class MediationApiLog {
    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }
}
