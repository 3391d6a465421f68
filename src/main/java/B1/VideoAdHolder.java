package B1;

import com.bytedance.sdk.openadsdk.mediation.bridge.MediationBaseAdBridge;

public class VideoAdHolder extends MediationBaseAdBridge {
    /** The tag its video events are logged under. */
    public String logTag;
}
