// Stand-in for Pangle SDK: com.bytedance.sdk.component.o.ox_2, the SDK's executor factory.
package com.bytedance.sdk.component.o;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public class ox_2 {
    public static ExecutorService d(ThreadFactory threadFactory) {
        return Executors.newCachedThreadPool(threadFactory);
    }
}
