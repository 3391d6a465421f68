// Stand-in for Pangle SDK: com.bytedance.sdk.openadsdk.api.plugin.d_2 (the SDK's storage helper).
package com.bytedance.sdk.openadsdk.api.plugin;

import android.content.Context;

import java.io.File;

public class d_2 {
    /** The directory the SDK keeps its files in. */
    public static File d(Context context) {
        return context.getCacheDir();
    }
}
