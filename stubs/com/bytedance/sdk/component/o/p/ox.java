// Stand-in for Pangle SDK: com.bytedance.sdk.component.o.p.ox, the SDK's named thread.
package com.bytedance.sdk.component.o.p;

public class ox extends Thread {
    public ox(Runnable runnable, String name) {
        super(runnable, name);
    }
}
