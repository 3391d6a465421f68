/*
 * Holds a UnifiedInterstitialAD and the Caller for it; no methods.
 */
package I1;

import com.bykv.vk.openvk.api.proto.Caller;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;

public final class UnifiedInterstitialHolder {
    public UnifiedInterstitialAD interstitialAD;
    public Caller caller;
}
