/*
 * Handles the outcome of a news channel-list request by building one tab and one content page per
 * channel inside NewsFragment. Failures reload through the fragment's channelListManager until a
 * retry counter runs out. An empty success is replaced by the list cached in preferences under the
 * news key. A usable list is saved back to that cache and then drives the pager adapter. Each page
 * is a CpuBDFragment given its own channel id and the shared news sub-channel id, with the channel
 * name as its tab title.
 */
package app.handler;

import app.permission.CommonUtils;
import app.permission.GsonUtils;
import app.permission.PreferenceStore;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.baidu.mobads.sdk.api.CpuChannelListManager;
import com.baidu.mobads.sdk.api.CpuChannelResponse;
import com.veldevia.sustream.baidu.CpuBDFragment;
import com.veldevia.sustream.baidu.FragmentViewpager;
import com.veldevia.sustream.fragment.NewsFragment;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public final class NewsChannelListener implements CpuChannelListManager.CpuChannelListListener {

    public final NewsFragment fragment;
    /** A failed load is asked again at most this many times. */
    public static final int RETRIES = 3;
    /**
     * Counts errors seen so far. This class never clears it, so a later success does not restore
     * the three retries.
     */
    public int retries;

    public NewsChannelListener(NewsFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public void onChannelListError(String errMsg, int errCode) {
        CommonUtils.logError("获取频道列表失败：" + errMsg + "  " + errCode);
        // Retries by requesting the news channel list again with the same IDs, up to RETRIES times.
        if (retries++ < RETRIES) {
            // Worked through: errors one to three read 0, 1 and 2 before incrementing and trigger
            // a reload; error four reads 3 and gives up.
            fragment.channelListManager.loadChannelList("YOUR_BAIDU_APP_ID", "YOUR_NEWS_CHANNEL_ID");
        }
    }


    @Override
    public void onChannelListLoaded(List<CpuChannelResponse> channelList) {
        CommonUtils.logInfo("获取频道列表成功：" + channelList.size());
        if (channelList.isEmpty()) {
            // Fall back to the channel list cached from the last successful load
            String json = PreferenceStore.prefs.getString("SP_BD_NEWS_CHANNELS", "");
            Type newsChannelListType = new NewsChannelListType().getType();
            try {
                // If parsing throws, the exception is printed and channelList stays the empty list
                // it arrived as. A null from Gson is handled just below.
                channelList = GsonUtils.gson.fromJson(json, newsChannelListType);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (channelList == null || channelList.isEmpty()) {
                // No live or cached channels: the method returns before any adapter or tab setup,
                // keeping the current pager contents.
                return;
            }
        }

        // The list is saved even if it came from the cache, keeping the stored copy equal to what
        // is displayed.
        PreferenceStore.putString("SP_BD_NEWS_CHANNELS", GsonUtils.toJson(channelList));

        List<String> channelNameList = new ArrayList<>();
        List<Fragment> fragmentList = new ArrayList<>();
        // Names and fragments are appended together, so tab i's title belongs to page i.
        for (CpuChannelResponse channel : channelList) {
            CommonUtils.logDebug("频道名称：" + channel.getChannelId() + "-" + channel.getChannelName());
            int channelId = channel.getChannelId();
            String channelName = channel.getChannelName();
            CpuBDFragment cpuBDFragment = new CpuBDFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("channelId", channelId);
            // The sub-channel id is the same for every page; pages differ only by channelId.
            bundle.putString("subChannelId", "YOUR_NEWS_CHANNEL_ID");
            cpuBDFragment.setArguments(bundle);
            fragmentList.add(cpuBDFragment);
            channelNameList.add(channelName);
        }
        // Pages are hosted by the child fragment manager because they are nested in the news
        // fragment.
        FragmentViewpager fragmentViewpager = new FragmentViewpager(fragment.getChildFragmentManager(), fragmentList, channelNameList);
        fragment.binding.viewPager.setAdapter(fragmentViewpager);
        fragment.binding.tabLayout.setupWithViewPager(fragment.binding.viewPager);
        // The page listener added here only logs the selected index.
        fragment.binding.viewPager.addOnPageChangeListener(new NewsPageChangeListener());
        CommonUtils.logInfo("首页频道加载成功");
    }

}
