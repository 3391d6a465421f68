/*
 * An empty subclass of MediationBaseAdBridge that adds no members.
 */
package B1;

import com.bytedance.sdk.openadsdk.mediation.bridge.MediationBaseAdBridge;

public class RewardAdBridge extends MediationBaseAdBridge {
}
