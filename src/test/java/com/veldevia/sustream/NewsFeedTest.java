/*
 * Checks the content feed's channel tabs on the news and home tabs. It covers tab names and order,
 * the page each tab shows with its channel id, and the channel names cached in preferences. It
 * also checks the 16-character user id in outerId_pref, which must survive a relaunch. The
 * cpu.channels.file system property can point the feed at other channel data, and reset clears it.
 * The last test uses that property to drop the home channel, then counts the failure log lines.
 */
package com.veldevia.sustream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.qweather.server.WeatherServer;
import com.veldevia.sustream.baidu.CpuBDFragment;
import com.veldevia.sustream.baidu.FragmentViewpager;
import com.veldevia.sustream.fragment.HomeFragment;
import com.veldevia.sustream.fragment.NewsFragment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import app.handler.HomeChannelListener;
import app.image.cache.DiskCacheManager;
import app.permission.PreferenceStore;
import io.reactivex.plugins.RxJavaPlugins;

/** The content feed's channel tabs on the news and home tabs. */
@RunWith(RobolectricTestRunner.class)
public class NewsFeedTest {

    @Before
    public void setUp() {
        // Started before each test, alongside clearing the cache manager so each test reads the
        // user id from preferences.
        WeatherServer.start();
        // A new launch: the user id is read again from its preferences.
        DiskCacheManager.instance = null;
    }

    @After
    public void reset() {
        RxJavaPlugins.reset();
        // Clearing the property makes later tests use the default channel data again.
        System.clearProperty("cpu.channels.file");
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Checks the tab names, then that tapping and swiping a tab show that channel's page. */
    private static void assertChannels(TabLayout tabs, ViewPager pager, String cacheKey, int[] ids, String... names) {
        // The names are checked first for count, then position by position, so a wrong order fails
        // as well as a wrong set.
        assertEquals(names.length, tabs.getTabCount());
        for (int i = 0; i < names.length; i++) {
            assertEquals(names[i], tabs.getTabAt(i).getText().toString());
        }
        FragmentViewpager adapter = (FragmentViewpager) pager.getAdapter();
        // Tabs are selected from last to first: the first tab starts selected, so each select here
        // is a real change, including the final one back to tab 0.
        for (int i = names.length - 1; i >= 0; i--) {
            tabs.getTabAt(i).select();
            idle();
            assertEquals(i, pager.getCurrentItem());
            // getItem gives the adapter's fragment at that position. The page must be visible,
            // have its adView attached directly to its rootView and show name and id, e.g. "热点
            // 1080".
            CpuBDFragment page = (CpuBDFragment) adapter.getItem(i);
            assertEquals(ids[i], page.mChannelId);
            assertTrue(page.isVisible());
            assertSame(page.rootView, page.adView.getParent());
            assertEquals(names[i] + " " + ids[i], page.adView.getText().toString());
        }
        // Moving the pager directly, as a swipe does, must move the tab bar's selection to follow
        // it.
        pager.setCurrentItem(names.length - 1);
        idle();
        assertEquals(names.length - 1, tabs.getSelectedTabPosition());
        // Each channel name must appear in the cached string, and the whole string is the failure
        // message.
        String cached = PreferenceStore.prefs.getString(cacheKey, "");
        for (String name : names) {
            assertTrue(cached, cached.contains(name));
        }
    }

    private static String outerId() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("outerId_pref", Context.MODE_PRIVATE)
                .getString("outerId", "");
    }

    @Test
    public void newsTabShowsTheFeedsChannels() {
        MainActivity main = MainScreenTest.openFromSplash();
        main.tabs[1].performClick();
        idle();
        NewsFragment news = NewsFragment.instance;
        assertChannels(news.binding.tabLayout, news.binding.viewPager, "SP_BD_NEWS_CHANNELS",
                new int[]{1080, 1013, 1043}, "热点", "汽车", "科技");

        // The user id is made once and kept across launches.
        String id = outerId();
        // The user id is made on the first open and is 16 characters long.
        assertEquals(16, id.length());
        // Nulling the cache manager makes the next open read the user id from preferences again,
        // as a new launch would.
        DiskCacheManager.instance = null;
        main = MainScreenTest.openFromSplash();
        main.tabs[1].performClick();
        idle();
        assertEquals(3, NewsFragment.instance.binding.tabLayout.getTabCount());
        // The id is unchanged, so it was read back rather than made again.
        assertEquals(id, outerId());
    }

    @Test
    public void homeTabShowsItsOwnChannels() {
        MainScreenTest.openFromSplash();
        HomeFragment home = HomeFragment.instance;
        assertChannels(home.binding.tabLayout, home.binding.viewPager, "SP_BD_HOME_CHANNELS",
                new int[]{1022, 1001, 1002, 1006}, "推荐", "娱乐", "体育", "财经");
    }

    @Test
    public void channelMissingFromTheFeedGivesNoTabs() throws Exception {
        File data = File.createTempFile("cpu_channels", ".txt");
        data.deleteOnExit();
        // One tab-separated row of key, id and name for the news channel only; the home tab's
        // channel has no row.
        Files.write(data.toPath(), "YOUR_NEWS_CHANNEL_ID\t1080\t热点\n".getBytes(StandardCharsets.UTF_8));
        System.setProperty("cpu.channels.file", data.getPath());

        // The home tab's channel id has no entry: the load is retried a few times, not without end.
        MainActivity main = MainScreenTest.openFromSplash();
        idle();
        // Each failed load logs a line containing "获取频道列表失败" under XLANCE. The count is the first
        // try plus HomeChannelListener.RETRIES, e.g. 4 lines when RETRIES is 3.
        long failures = ShadowLog.getLogsForTag("XLANCE").stream().filter(l -> l.msg.contains("获取频道列表失败")).count();
        assertEquals(1 + HomeChannelListener.RETRIES, failures);
        // After the last retry fails, the home tab has no tabs, no adapter and nothing cached.
        assertEquals(0, HomeFragment.instance.binding.tabLayout.getTabCount());
        assertEquals(null, HomeFragment.instance.binding.viewPager.getAdapter());
        assertEquals("", PreferenceStore.prefs.getString("SP_BD_HOME_CHANNELS", ""));

        main.tabs[1].performClick();
        idle();
        // The news tab still gets its single channel from the same file.
        assertEquals(1, NewsFragment.instance.binding.tabLayout.getTabCount());
    }
}
