package app.task;

import com.bytedance.sdk.openadsdk.mediation.bridge.MediationBaseAdBridge;

/**
 * An ad network adapter's ad; its click and show notifications come from the mediation base.
 */
public class AdNotifier extends MediationBaseAdBridge {
}
