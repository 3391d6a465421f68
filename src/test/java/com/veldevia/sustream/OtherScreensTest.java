/*
 * Opens several secondary activities directly and checks them. On the web page: the URL,
 * JavaScript setting and how its WebViewClient treats schemes. On the vernacular page: menu and
 * detail lists kept in step through selection and scrolling, plus its idle check. Also the sticky
 * title on the MainNoActivity page and its tvHide toggle, and the display check page's navigation
 * bar color and log lines. Lists are measured and laid out by hand at fixed sizes so their child
 * views and positions exist. RxJava hooks set by a test are cleared in reset.
 */
package com.veldevia.sustream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.veldevia.sustream.net.WebActivity;
import com.veldevia.sustream.ui.MainNoActivity;
import com.veldevia.sustream.ui.TestActivity;
import com.veldevia.sustream.ui.VernacularActivity;

import java.util.Collections;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import app.lottie.cache.AdCallbackAdapter;
import app.ui2.StickyScrollListener;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

/** The web page, the term explanations, the sticky header page and the display check. */
@RunWith(RobolectricTestRunner.class)
public class OtherScreensTest {

    @After
    public void reset() {
        // Clears the computation scheduler handler the vernacular test installs, so it does not
        // reach later tests.
        RxJavaPlugins.reset();
    }

    private static void idle() {
        // Runs everything posted to the main looper so far.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static WebActivity openWeb(String url) {
        // The page's URL is passed in the "url" extra.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebActivity.class).putExtra("url", url);
        return Robolectric.buildActivity(WebActivity.class, intent).setup().get();
    }

    @Test
    public void webPageLoadsTheGivenUrlWithoutToolbar() {
        WebActivity web = openWeb("http://127.0.0.1/news/1.html");
        // This page hides the toolbar.
        assertEquals(View.GONE, web.findViewById(R.id.toolbar).getVisibility());
        WebView view = web.binding.webView;
        // The WebView loaded exactly the URL passed in.
        assertEquals("http://127.0.0.1/news/1.html", shadowOf(view).getLastLoadedUrl());
        assertTrue(view.getSettings().getJavaScriptEnabled());
    }

    /**
     * A minimal main-frame GET with a gesture and no headers, enough for shouldOverrideUrlLoading
     * to read its URL.
     */
    private static WebResourceRequest request(String url) {
        return new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return true; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
        };
    }

    @Test
    public void webPageSchemeRules() {
        WebActivity web = openWeb("http://127.0.0.1/");
        WebView view = web.binding.webView;
        // The client is called directly below; no page is loaded to reach it.
        WebViewClient client = shadowOf(view).getWebViewClient();

        // newsapp:// goes to an outside app.
        assertTrue(client.shouldOverrideUrlLoading(view, request("newsapp://doc/123")));
        // A newsapp link starts an ACTION_VIEW intent carrying the same URL.
        Intent outside = shadowOf(web).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, outside.getAction());
        assertEquals("newsapp://doc/123", outside.getDataString());

        // zhihu:// is swallowed.
        assertTrue(client.shouldOverrideUrlLoading(view, request("zhihu://answers/1")));
        // A zhihu link is consumed and starts nothing.
        assertNull(shadowOf(web).getNextStartedActivity());

        // Anything else loads in place, including a link that only contains a scheme name.
        assertFalse(client.shouldOverrideUrlLoading(view, request("https://127.0.0.1/a?next=newsapp://x")));
        assertNull(shadowOf(web).getNextStartedActivity());
    }

    /** A short list, so that it scrolls. */
    private static void layOut(View list) {
        // An exact 800 by 300 px size shows only part of the list, so it can scroll. layout must
        // follow measure before item views can be found by position.
        list.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 800, 300);
    }

    @Test
    public void vernacularMenuAndListFollowEachOther() {
        // The idle check's one-second ticks stand still; the test drives the check itself.
        RxJavaPlugins.setComputationSchedulerHandler(s -> new TestScheduler());
        VernacularActivity activity = Robolectric.buildActivity(VernacularActivity.class).setup().get();
        idle();
        // The page's header title.
        assertEquals("白话解释", ((android.widget.TextView) activity.findViewById(R.id.header_text)).getText().toString());
        int sections = activity.menuItems.size();
        assertTrue(sections >= 4);
        // The menu and the detail list each have one item per section.
        assertEquals(sections, activity.binding.rvMenu.getAdapter().getItemCount());
        assertEquals(sections, activity.binding.rvDetail.getAdapter().getItemCount());
        // The first section is selected when the page opens.
        assertTrue(activity.menuItems.get(0).isSelect);

        // The yi/ji header shows a row per term with its explanation, once per bind.
        layOut(activity.binding.rvDetail);
        // Position 0 is the yi/ji header; its llYi holds one row per yiTitles entry.
        View header = activity.binding.rvDetail.getLayoutManager().findViewByPosition(0);
        LinearLayout yi = header.findViewById(R.id.llYi);
        assertEquals(activity.details.get(0).yiTitles.size(), yi.getChildCount());
        // Rebinding the header and counting again shows a second bind does not append rows: the
        // count still equals yiTitles' size.
        activity.detailAdapter.notifyItemChanged(0);
        layOut(activity.binding.rvDetail);
        header = activity.binding.rvDetail.getLayoutManager().findViewByPosition(0);
        assertEquals(activity.details.get(0).yiTitles.size(), ((LinearLayout) header.findViewById(R.id.llYi)).getChildCount());
        assertEquals(activity.details.get(0).jiTitles.size(), ((LinearLayout) header.findViewById(R.id.llJi)).getChildCount());

        // Picking a section scrolls the list to it, and that scroll does not pick another.
        activity.selectSection(2);
        layOut(activity.binding.rvDetail);
        assertEquals(2, ((LinearLayoutManager) activity.binding.rvDetail.getLayoutManager()).findFirstVisibleItemPosition());
        assertEquals(2, activity.currentPosition);
        assertTrue(activity.menuItems.get(2).isSelect);
        assertFalse(activity.menuItems.get(0).isSelect);
        // Rebinding entry 2 must leave one llInfo row per title.
        activity.detailAdapter.notifyItemChanged(2);
        layOut(activity.binding.rvDetail);
        View entry = activity.binding.rvDetail.getLayoutManager().findViewByPosition(2);
        assertEquals(activity.details.get(2).titles.size(), ((LinearLayout) entry.findViewById(R.id.llInfo)).getChildCount());

        // Scrolling the list back to the top selects the first section.
        activity.binding.rvDetail.scrollToPosition(0);
        layOut(activity.binding.rvDetail);
        activity.binding.rvDetail.scrollBy(0, 1);
        assertEquals(0, activity.currentPosition);
        assertTrue(activity.menuItems.get(0).isSelect);
        assertFalse(activity.menuItems.get(2).isSelect);

        // A longer scroll selects the entry now at the list's top.
        LinearLayoutManager manager = (LinearLayoutManager) activity.binding.rvDetail.getLayoutManager();
        // Scrolling one pixel past item 0's bottom takes it off the top. The first visible item
        // changes and becomes currentPosition.
        activity.binding.rvDetail.scrollBy(0, manager.findViewByPosition(0).getBottom() + 1);
        assertEquals(manager.findFirstVisibleItemPosition(), activity.currentPosition);
        assertTrue(activity.menuItems.get(activity.currentPosition).isSelect);

        // The idle check: nothing before 3 s without scrolling, onTimeout after.
        AdCallbackAdapter check = new AdCallbackAdapter(0, activity);
        check.updateCountdown(10);
        assertEquals(0, activity.status);
        activity.timestamp = System.currentTimeMillis() - 3100;
        check.updateCountdown(9);
        assertEquals(1, activity.status);
        // Any scroll of the list resets status to 0.
        activity.binding.rvDetail.scrollBy(0, 1);
        assertEquals(0, activity.status);
    }

    @Test
    public void stickyHeaderPageKeepsItsTitleAndTvHideTogglesIt() {
        MainNoActivity activity = Robolectric.buildActivity(MainNoActivity.class).setup().get();
        View title = activity.binding.llTitle;
        // The listener starts with the title not hidden.
        StickyScrollListener listener = new StickyScrollListener(activity);
        assertFalse(listener.isHidden());

        // A 1080 by 300 px viewport lets the scroll view scroll past the title.
        activity.binding.scrollView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        activity.binding.scrollView.layout(0, 0, 1080, 300);
        // Scrolling 100 px past the title's top must shift the title down by the same 100 px,
        // within half a pixel, keeping it at the viewport's top.
        activity.binding.scrollView.scrollTo(0, title.getTop() + 100);
        assertEquals(100f, title.getTranslationY(), 0.5f);

        // tvHide toggles the title: the first tap hides it and marks the listener hidden, the
        // second shows it again.
        activity.binding.tvHide.performClick();
        assertEquals(View.GONE, title.getVisibility());
        assertTrue(listener.isHidden());
        activity.binding.tvHide.performClick();
        assertEquals(View.VISIBLE, title.getVisibility());
    }

    @Test
    public void displayCheckPageLogsItsMeasures() {
        // Clearing the log first means only this activity's lines are searched.
        ShadowLog.clear();
        TestActivity activity = Robolectric.buildActivity(TestActivity.class).setup().get();
        // The page sets the navigation bar to the translucent_dark color.
        assertEquals(ContextCompat.getColor(activity, R.color.translucent_dark), activity.getWindow().getNavigationBarColor());
        assertTrue(TestActivity.initialized);
        String log = ShadowLog.getLogs().toString();
        // Each measure name, followed by "=", must appear somewhere in the logged output.
        for (String measure : new String[]{"getNavigationBarHeight=", "hasNavigationBar=", "isVirtualNavigationEnabled=",
                "isNavigationBarExist=", "isAllScreenDevice="}) {
            assertTrue(measure, log.contains(measure));
        }
    }
}
