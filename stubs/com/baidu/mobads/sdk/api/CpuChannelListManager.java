// Stand-in for Baidu's content feed SDK (com.baidu.mobads.sdk.api.CpuChannelListManager): the
// channel list comes from cpu_channels.txt beside this file, not from Baidu's servers. Each line
// there is "asked channel id<TAB>channel id<TAB>channel name"; an asked id with no line gets the
// listener's error. The file is read from the path in the system property "cpu.channels.file",
// else from stubs/com/baidu/mobads/sdk/api/cpu_channels.txt under the working directory.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

public class CpuChannelListManager {
    private final CpuChannelListListener listener;

    public CpuChannelListManager(Context context, CpuChannelListListener listener) {
        this.listener = listener;
    }

    /**
     * Answers on the main thread after the caller returns, as the SDK's network load would.
     */
    public void loadChannelList(String appId, String channelId) {
        new Handler(Looper.getMainLooper()).post(() -> {
            List<CpuChannelResponse> channels = new ArrayList<>();
            try {
                for (String[] row : rows()) {
                    if (row[0].equals(channelId)) {
                        channels.add(new CpuChannelResponse(Integer.parseInt(row[1]), row[2]));
                    }
                }
            } catch (IOException e) {
                listener.onChannelListError("cannot read the channel list: " + e, 1);
                return;
            }
            if (channels.isEmpty()) {
                listener.onChannelListError("no channels for " + channelId, 2);
            } else {
                listener.onChannelListLoaded(channels);
            }
        });
    }

    /** The name of a channel id in the data file, or null. */
    static String channelName(int channelId) {
        try {
            for (String[] row : rows()) {
                if (row[1].equals(String.valueOf(channelId))) {
                    return row[2];
                }
            }
        } catch (IOException ignored) {
        }
        return null;
    }

    private static List<String[]> rows() throws IOException {
        String path = System.getProperty("cpu.channels.file", "stubs/com/baidu/mobads/sdk/api/cpu_channels.txt");
        List<String[]> rows = new ArrayList<>();
        for (String line : Files.readAllLines(Paths.get(path), StandardCharsets.UTF_8)) {
            String[] row = line.split("\t");
            if (!line.startsWith("#") && row.length == 3) {
                rows.add(row);
            }
        }
        return rows;
    }

    public interface CpuChannelListListener {
        void onChannelListLoaded(List<CpuChannelResponse> channelList);

        void onChannelListError(String errMsg, int errCode);
    }
}
