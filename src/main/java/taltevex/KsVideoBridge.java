/*
 * Takes video playback reports from mediation, either as bridge calls or through the
 * IMediationCustomizeVideo methods. It passes only start and finish on to the held Ks native ad
 * and ignores the other reports.
 */
package taltevex;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.mediation.bridge.IMediationCustomizeVideo;
import com.kwad.sdk.api.KsNativeAd;

public final class KsVideoBridge implements Bridge, IMediationCustomizeVideo {
    
    /**
     * May be null, in which case start and finish reports are dropped.
     */
    public KsNativeAd nativeAd;

    @Override
    public <T> T call(int type, ValueSet valueSet, Class<T> cls) {

        // Call type 8165 maps to a start report and 8168 to a finish report; any other type does
        // nothing.
        if (type == 8165) {
            reportVideoStart();
        }else if (type == 8168) {
            reportVideoFinish();
        }

        // Every call returns null, whatever the type or requested class.
        return null;
    }

    @Override
    public final ValueSet values() {
        return null;
    }

    @Override
    public final void reportVideoAutoStart() {
    }

    @Override
    public final void reportVideoStart() {
        if (this.nativeAd != null) {
            this.nativeAd.reportAdVideoPlayStart();
        }
    }

    @Override
    public final void reportVideoPause(long duration) {
    }

    @Override
    public final void reportVideoContinue(long duration) {
    }

    @Override
    public final void reportVideoFinish() {
        if (this.nativeAd != null) {
            this.nativeAd.reportAdVideoPlayEnd();
        }
    }

    @Override
    public final void reportVideoBreak(long duration) {
    }

    @Override
    public final void reportVideoError(long duration, int errorCode, int extraCode) {
    }

    @Override
    public final void reportVideoStartError(int errorCode, int extraCode) {
    }

    @Override
    public final String getVideoUrl() {
        // No video URL is given; this always returns null.
        return null;
    }
}
