/*
 * Pairs a Caller and UnifiedInterstitialAD with a UnifiedInterstitialHolder; the holder keeps no
 * link back.
 */
package I1;

import com.bykv.vk.openvk.api.proto.Caller;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;

public final class UnifiedInterstitialLoader {
    public Caller caller;
    public UnifiedInterstitialAD interstitialAD;
    public UnifiedInterstitialHolder interstitialHolder;
}
