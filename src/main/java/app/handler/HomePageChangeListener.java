/*
 * Page-change callback for the home channel pager that only logs the index of each newly selected
 * page. Scroll progress and scroll-state changes are ignored.
 */
package app.handler;

import app.permission.CommonUtils;

import androidx.viewpager.widget.ViewPager;

public final class HomePageChangeListener implements ViewPager.OnPageChangeListener {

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
