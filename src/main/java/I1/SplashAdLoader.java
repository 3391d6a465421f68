/*
 * Pairs a Caller and SplashAD with the SplashHolder that refers back here.
 */
package I1;

import com.bykv.vk.openvk.api.proto.Caller;
import com.qq.e.ads.splash.SplashAD;

public final class SplashAdLoader {
    public Caller caller;
    public SplashAD splashAD;
    public SplashHolder splashHolder;
}
