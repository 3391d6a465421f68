// Stand-in for Baidu's content feed SDK (com.baidu.mobads.sdk.api.CpuChannelResponse): one channel
// of the feed, as read from cpu_channels.txt.
package com.baidu.mobads.sdk.api;

public class CpuChannelResponse {
    private final int channelId;
    private final String channelName;

    public CpuChannelResponse(int channelId, String channelName) {
        this.channelId = channelId;
        this.channelName = channelName;
    }

    public int getChannelId() {
        return channelId;
    }

    public String getChannelName() {
        return channelName;
    }
}
