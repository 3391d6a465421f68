// Stand-in for Pangle SDK: com.bytedance.dq.d.dq.ox, a value built from the app context. No ad is
// ever filled, so it holds only the context.
package com.bytedance.dq.d.dq;

import android.content.Context;

public class ox {
    public final Context context;
    /** Set once the ad initializer has run for these settings. */
    public boolean c;

    public ox(Context context) {
        this.context = context;
    }
}
