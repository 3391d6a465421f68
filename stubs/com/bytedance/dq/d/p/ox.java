// Stand-in for ByteDance's crash reporter SDK (bundled with Pangle): com.bytedance.dq.d.p.ox, which
// reports a Java crash. Nothing is reported here.
package com.bytedance.dq.d.p;

public class ox {
    public void a(long time, Thread thread, Throwable throwable) {
    }
}
