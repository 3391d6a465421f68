// Stand-in for Pangle / GroMore SDK: com.bytedance.sdk.openadsdk.mediation.bridge.MediationBaseAdBridge,
// the base of an ad network adapter's ad. No ad is ever filled, so there is no reward.
package com.bytedance.sdk.openadsdk.mediation.bridge;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;

public class MediationBaseAdBridge implements Bridge {
    public Bridge mGMAd;

    public int getRewardAmount() {
        return 0;
    }

    public String getRewardName() {
        return null;
    }

    /**
     * The notify methods do nothing in this stub, while the SDK's pass each event on to the
     * mediation layer.
     */
    public void notifyOnClickAd() {
    }

    public void notifyOnShowAd() {
    }

    public void notifyOnIdel() {
    }

    public void notifyOnDownloadStarted() {
    }

    public void notifyOnProgressUpdate(long totalBytes, long currBytes, int percent, int status) {
    }

    public void notifyOnDownloadFinished(long totalBytes, String fileName, String appName) {
    }

    public void notifyOnDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
    }

    public void notifyOnDownloadPause(long totalBytes, long currBytes, String fileName, String appName) {
    }

    public void notifyOnInstalled(String fileName, String appName) {
    }

    public void notifyOnVideoStart() {
    }

    public void notifyOnVideoComplete() {
    }

    public void notifyOnVideoError(int code, String msg) {
    }

    @Override
    public <T> T call(int type, ValueSet valueSet, Class<T> cls) {
        return null;
    }

    @Override
    public ValueSet values() {
        return null;
    }
}
