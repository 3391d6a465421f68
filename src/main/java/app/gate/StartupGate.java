/*
 * Gives each RuntimeEnv one gate, kept in a static map; release drops the one-count latch to zero,
 * opening it for good.
 */
package app.gate;

import app.env.RuntimeEnv;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

/**
 * Holds back work until startup has checked the network, once per runtime.
 */
public final class StartupGate {
    private static final Map<RuntimeEnv, StartupGate> gates = new HashMap<>();

    public final CountDownLatch latch = new CountDownLatch(1);

    /**
     * Synchronized, so concurrent callers for one env share one gate.
     */
    public static synchronized StartupGate of(RuntimeEnv env) {
        StartupGate gate = gates.get(env);
        if (gate == null) {
            gate = new StartupGate();
            gates.put(env, gate);
        }
        return gate;
    }

    public void release() {
        // Extra calls do nothing once the count is zero.
        latch.countDown();
    }
}
