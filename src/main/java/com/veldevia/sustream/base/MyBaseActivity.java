/*
 * Supplies a base activity that applies a stored font scale, shows a transparent status bar with
 * dark icons, and hides the navigation bar until the user swipes. The font scale is written again
 * on every getResources call, including the one onCreate makes to fetch the status bar colour.
 */
package com.veldevia.sustream.base;

import app.permission.CommonUtils;
import app.permission.PreferenceStore;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import android.view.WindowInsets;
import android.view.WindowInsetsController;
import androidx.fragment.app.FragmentActivity;

public abstract class MyBaseActivity extends FragmentActivity {


    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        Configuration configuration = resources.getConfiguration();
        // The default of 1.0 leaves text at normal size when nothing is stored, and a stored 1.2
        // makes sp-sized text 20% larger. PreferenceStore.prefs must be usable before the first
        // resources lookup.
        float textScale =  PreferenceStore.prefs.getFloat("SP_APP_FONT_LEVEL",1.0f);
        CommonUtils.logVerbose("text_scale="+textScale);
        configuration.fontScale = textScale;
        // Updates the Resources object on each call, so a changed preference applies to lookups
        // made after it.
        resources.updateConfiguration(configuration,resources.getDisplayMetrics());
        return resources;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CommonUtils.printLog("ACTIVITY_TAG",""+this, Thread.currentThread().getStackTrace(),2);


        Window window = getWindow();
//FLAG_TRANSLUCENT_STATUS 顶部电池栏是否透明，WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS 菜单栏是否透明，WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION 导航栏是否透明，自己选择需要的状态
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(getResources().getColor(android.R.color.transparent));


        window = this.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        int option = window.getDecorView().getSystemUiVisibility() |
            View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        window.getDecorView().setSystemUiVisibility(option);


        //使用WindowInsetsController让系统Bar自动隐藏：
        WindowInsetsController windowInsetsController = getWindow().getInsetsController();
        windowInsetsController.hide(WindowInsets.Type.navigationBars());
        // With this behaviour, a swipe from the edge shows the bars briefly, and they then hide
        // again by themselves.
        windowInsetsController.setSystemBarsBehavior(WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        );


    }

    @Override
    public void onResume() {
        super.onResume();

    }
}
