package mediation;

import com.bytedance.sdk.openadsdk.mediation.bridge.MediationBaseAdBridge;

/**
 * The mediation layer's GDT full-screen video ad.
 */
public class GdtFullVideoBridge extends MediationBaseAdBridge {
}
