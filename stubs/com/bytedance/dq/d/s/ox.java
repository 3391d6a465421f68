// Stand-in for Pangle SDK: com.bytedance.dq.d.s.ox, which is told whether the network is
// available when the SDK starts. No ad is ever filled, so it keeps only that flag.
package com.bytedance.dq.d.s;

import android.content.Context;

public class ox {
    private boolean networkAvailable;

    public ox(Context context) {
    }

    public void b(boolean networkAvailable) {
        this.networkAvailable = networkAvailable;
    }
}
