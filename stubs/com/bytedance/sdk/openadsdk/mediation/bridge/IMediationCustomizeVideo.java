// Stand-in for Pangle / GroMore SDK: com.bytedance.sdk.openadsdk.mediation.bridge.IMediationCustomizeVideo.
package com.bytedance.sdk.openadsdk.mediation.bridge;

public interface IMediationCustomizeVideo {
    String getVideoUrl();

    void reportVideoStart();

    void reportVideoPause(long j);

    void reportVideoContinue(long j);

    void reportVideoFinish();

    void reportVideoBreak(long j);

    void reportVideoAutoStart();

    void reportVideoStartError(int i, int i2);

    void reportVideoError(long j, int i, int i2);
}
