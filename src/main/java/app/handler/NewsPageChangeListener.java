/*
 * Page-change callback for the news channel pager that only logs the index of each newly selected
 * page. Scroll offsets and scroll-state changes are ignored.
 */
package app.handler;

import app.permission.CommonUtils;

import androidx.viewpager.widget.ViewPager;

public final class NewsPageChangeListener implements ViewPager.OnPageChangeListener {

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        CommonUtils.logInfo("onPageSelected: " + position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
