// Stand-in for Baidu's content feed SDK (com.baidu.mobads.sdk.api.CpuAdView): a plain view that
// shows which channel it is (its name from cpu_channels.txt, and its id); no content or ad is
// ever loaded.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

public class CpuAdView extends TextView {
    private final int channelId;

    public CpuAdView(Context context, String appId, int channelId, CPUWebAdRequestParam param,
                     CpuAdViewInternalStatusListener listener) {
        super(context);
        this.channelId = channelId;
        setGravity(Gravity.CENTER);
    }

    public void requestData() {
        String name = CpuChannelListManager.channelName(channelId);
        setText((name != null ? name : "") + " " + channelId);
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }

    public interface CpuAdViewInternalStatusListener {
    }
}
