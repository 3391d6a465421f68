// Stand-in for Pangle / GroMore SDK: com.bytedance.sdk.openadsdk.mediation.bridge.IMediationCustomizeVideo.
package com.bytedance.sdk.openadsdk.mediation.bridge;

public interface IMediationCustomizeVideo {
    String getVideoUrl();

    void reportVideoStart();

    void reportVideoPause(long duration);

    void reportVideoContinue(long duration);

    void reportVideoFinish();

    void reportVideoBreak(long duration);

    void reportVideoAutoStart();

    void reportVideoStartError(int errorCode, int extraCode);

    void reportVideoError(long duration, int errorCode, int extraCode);
}
