package gdt;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.qq.e.ads.nativ.NativeUnifiedADData;

/**
 * A GDT native video ad as handed to the mediation layer: its events go to the callback.
 */
public final class VideoAdCallbackHolder {
    public boolean started;
    /** The ad.adapter.AdCallbackAdapter that hears the ad's video events. */
    public Object mediaListener;
    public NativeUnifiedADData adData;
    public Bridge callback;

    /**
     * Reports a click (60004) to the callback, if there is one.
     */
    public void handleClick() {
        if (callback != null) {
            callback.call(60004, null, Void.class);
        }
    }
}
