/*
 * Holds a SplashAD and Caller, and through owner the loader it belongs to.
 */
package I1;

import com.bykv.vk.openvk.api.proto.Caller;
import com.qq.e.ads.splash.SplashAD;

public final class SplashHolder {
    public SplashAD splashAD;
    public SplashAdLoader owner;
    public Caller caller;
}
