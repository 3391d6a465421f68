// Stand-in for Pangle SDK: com.bytedance.sdk.component.o.o_2, the SDK's named thread factory.
package com.bytedance.sdk.component.o;

import java.util.concurrent.ThreadFactory;

public class o_2 implements ThreadFactory {
    private final String name;

    public o_2(String name) {
        this.name = name;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        return new Thread(runnable, name);
    }
}
