/*
 * Diagnostic screen that, on each resume, logs several separate estimates of whether a system
 * navigation bar is present and whether the display is tall enough to count as full-screen. The
 * navigation checks compare real against usable display height, read the platform
 * navigation_bar_height dimension, and scan the decor view's children for one named
 * navigationBarBackground. These checks can disagree. The aspect-ratio result lives in static
 * volatile fields and is worked out only once per process. createBinding also tints the navigation
 * bar before inflating a layout that must contain a video list.
 */
package com.veldevia.sustream.ui;

import app.permission.CommonUtils;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Point;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldevia.sustream.R;
import com.veldevia.sustream.base.BaseActivity;
import com.veldevia.sustream.databinding.ActivityTestBinding;

public class TestActivity extends BaseActivity<ActivityTestBinding> {

    /**
     * Real metrics include areas taken by system decorations, while getMetrics reports the part
     * available to the app, so any positive gap returns true. For example, a real height of 2400
     * against a usable height of 2280 returns true.
     */
    public static boolean hasNavigationBar(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        display.getRealMetrics(displayMetrics);
        int realHeight = displayMetrics.heightPixels;
        displayMetrics= new DisplayMetrics();
        display.getMetrics(displayMetrics);
        int displayHeight = displayMetrics.heightPixels;

        return (realHeight - displayHeight) > 0;
    }

    /**
     * Static, so once any instance has computed the aspect ratio, every later instance reuses the
     * result for the life of the process.
     */
    public static volatile boolean initialized;
    public static volatile boolean allScreenDevice;

    @Override
    public final ViewBinding createBinding() {
        // Runs before inflation and changes the navigation bar colour of this activity's window
        // only.
        getWindow().setNavigationBarColor(ContextCompat.getColor(this, R.color.translucent_dark));
        View root = getLayoutInflater().inflate(R.layout.activity_test, null, false);
        int id;
        id = R.id.rvVideoList;
        RecyclerView rvVideoList = ViewBindings.findChildViewById(root, id);
        // The list must exist, but it is not passed to the binding, which is built from the root
        // alone.
        if (rvVideoList == null) {
            String resourceName = root.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        LinearLayout rootView = (LinearLayout) root;
        return this.binding = new ActivityTestBinding(rootView);

    }

    @Override
    public final void setupListeners() {

    }

    @Override
    public final void initTitle() {

    }

    @Override
    public final void initData() {

    }

    @Override
    public final void handleIntent(Intent intent) {

    }

    @Override
    public final void onResume() {
        super.onResume();
        Resources resources = getResources();
        // getIdentifier returns 0 when the platform defines no such dimension, and then a height
        // of 0 is logged.
        int resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        CommonUtils.logDebug("getNavigationBarHeight=" + (resourceId > 0 ? resources.getDimensionPixelSize(resourceId) : 0));

        CommonUtils.logDebug("hasNavigationBar=" + hasNavigationBar(this));
        boolean virtualNavigationEnabled = false;
        // Counts as enabled only when the height comparison finds a gap and the platform dimension
        // exists with a positive size.
        if (hasNavigationBar(this)) {
            Resources navigationResources = getResources();
            int navigationBarId = navigationResources.getIdentifier("navigation_bar_height", "dimen", "android");
            virtualNavigationEnabled = navigationBarId > 0 && navigationResources.getDimensionPixelSize(navigationBarId) > 0;
        }
        CommonUtils.logDebug("isVirtualNavigationEnabled=" + virtualNavigationEnabled);
        boolean hasNavigationBar = false;
        ViewGroup decorView = (ViewGroup) getWindow().getDecorView();
        if (decorView != null) {
            for (int i=0; i<decorView.getChildCount(); i++) {  //所有view的命名判断，不区分包名
                    int id = decorView.getChildAt(i).getId();
                    // Children without an id are skipped, because getResourceEntryName throws for
                    // NO_ID.
                    if (id != View.NO_ID) {
                        String resName = getResources().getResourceEntryName(id) ;
                        if ("navigationBarBackground".equals(resName)) {
                            hasNavigationBar = true;
                            break;
                        }
                    }
            }
        }
        CommonUtils.logInfo("isNavigationBarExist=" + hasNavigationBar);

        // The aspect-ratio check runs only once and its result is cached
        if (!initialized) {
            initialized = true;
            allScreenDevice = false;
            WindowManager windowManager = (WindowManager)getSystemService(WINDOW_SERVICE);
            if (windowManager != null) {
                Display display = windowManager.getDefaultDisplay();
                Point point = new Point();
                display.getRealSize(point);
                float width, height;
                // Orders the sides so the ratio is always long side over short side, whatever the
                // orientation. For example, a landscape 2400 by 1080 screen gives width 1080 and
                // height 2400.
                if (point.x < point.y) {
                    width = point.x;
                    height = point.y;
                } else {
                    width = point.y;
                    height = point.x;
                }
                // 2400 / 1080 is about 2.22, so that screen counts as full-screen. 1920 / 1080 is
                // about 1.78, so that screen does not.
                if (height / width >= 1.97f) {
                    allScreenDevice = true;
                }
            }
        }
        // Logs the cached value on every resume, including resumes after the first, where nothing
        // is recomputed.
        CommonUtils.logWarn("isAllScreenDevice=" + allScreenDevice);
    }
}
