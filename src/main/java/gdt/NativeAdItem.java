package gdt;

import com.bykv.vk.openvk.api.proto.Bridge;

/**
 * A GDT native ad as handed to the mediation layer: its events go to the callback.
 */
public final class NativeAdItem {
    public Bridge eventCallback;

    /**
     * Reports a click (60004) to the callback, if there is one.
     */
    public void notifyClicked() {
        if (eventCallback != null) {
            eventCallback.call(60004, null, Void.class);
        }
    }
}
