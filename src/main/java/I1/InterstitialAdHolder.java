package I1;

import com.bykv.vk.openvk.api.proto.Caller;
import com.qq.e.ads.nativ.NativeUnifiedADData;

public final class InterstitialAdHolder {
    public boolean released;
    /** The ad.adapter.AdCallbackAdapter that relays this ad's events. */
    public Object eventRelay;
    public NativeUnifiedADData adData;
    /** Told of the ad's video events and clicks. */
    public Caller callback;

    /**
     * Reports a click (60004) to the callback, if there is one.
     */
    public void handleClick() {
        if (callback != null) {
            callback.call(60004, null, Void.class);
        }
    }
}
