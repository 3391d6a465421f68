/*
 * Hosts the three tab fragments in one container and switches tabs by hiding the current fragment
 * and then showing or adding the next, so a fragment stays alive once it has been added. The exit
 * window is kept by a flag plus a delayed task posted on a main-looper handler.
 */
package com.veldevia.sustream;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.veldevia.sustream.base.MyBaseActivity;
import com.veldevia.sustream.fragment.HomeFragment;
import com.veldevia.sustream.fragment.NewsFragment;
import com.veldevia.sustream.fragment.SettingFragment;

import app.task.TaskDispatcher;

/**
 * The main screen: the home, news and settings tabs. Back once arms the exit, back again within
 * two seconds closes the app.
 */
public class MainActivity extends MyBaseActivity {

    /** Set by the first back press; TaskDispatcher useCase 6 clears it two seconds later. */
    public boolean exitRequested;

    public final Handler handler = new Handler(Looper.getMainLooper());
    public TextView[] tabs;
    public Fragment current;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Replaced on every onCreate, so the static fields refer to the fragments that this
        // activity adds.
        HomeFragment.instance = new HomeFragment();
        NewsFragment.instance = new NewsFragment();
        SettingFragment.instance = new SettingFragment();
        tabs = new TextView[]{findViewById(R.id.main_tab_home), findViewById(R.id.main_tab_news),
                findViewById(R.id.main_tab_setting)};
        for (int i = 0; i < tabs.length; i++) {
            // Copied because the lambda needs an effectively final value, and i keeps changing.
            int index = i;
            tabs[i].setOnClickListener(v -> showTab(index));
        }
        // current is still null here, so nothing is hidden and the home fragment is added.
        showTab(0);
    }

    /** Shows tab 0 (home), 1 (news) or 2 (settings); a tab's fragment is added when first shown. */
    public void showTab(int index) {
        // Any index other than 0 or 1 means settings. For example, showTab(5) shows settings, but
        // the loop below then highlights no tab.
        Fragment fragment = index == 0 ? HomeFragment.instance : index == 1 ? NewsFragment.instance : SettingFragment.instance;
        // Tapping the tab that is already shown returns early without a transaction.
        if (fragment == current) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (current != null) {
            transaction.hide(current);
        }
        // A fragment is added once and then only shown or hidden, so switching back keeps its
        // views and state.
        if (fragment.isAdded()) {
            transaction.show(fragment);
        } else {
            transaction.add(R.id.main_container, fragment);
        }
        transaction.commit();
        current = fragment;
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setSelected(i == index);
            tabs[i].setTextColor(getResources().getColor(i == index ? R.color.blue : R.color.start_text_grey));
        }
    }

    @Override
    public void onBackPressed() {
        if (exitRequested) {
            finish();
            return;
        }
        exitRequested = true;
        Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
        // The handler is bound to the main looper, so the task runs on the UI thread 2000 ms after
        // the first press.
        handler.postDelayed(new TaskDispatcher(6, this), 2000);
    }
}
