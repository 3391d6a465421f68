// Stand-in for ByteDance's crash reporter SDK (bundled with Pangle): com.bytedance.dq.d.s.ia, its
// shared per-app state.
package com.bytedance.dq.d.s;

import android.content.Context;

public class ia {
    public ia(Context context) {
    }
}
