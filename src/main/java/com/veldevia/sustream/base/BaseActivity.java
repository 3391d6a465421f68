/*
 * Provides a shared activity shell: onCreate styles the status bar and inflates activity_base, and
 * init then places the subclass's ViewBinding root inside its content_container frame. Subclasses
 * cannot override onCreate, init or onNewIntent. They plug in through the handleIntent and init
 * hooks, which run in a fixed order once the binding is attached. The toolbar views and the
 * container exist only after activity_base is set, so hideToolbar, setHeaderText and
 * setContentView all need onCreate to have run first.
 */
package com.veldevia.sustream.base;

import contract.ActivityContract;

import app.permission.CommonUtils;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.viewbinding.ViewBinding;

import com.veldevia.sustream.R;
import com.veldevia.sustream.dialog.LoadingDialog;

/**
 * 封装 activity的基础功能
 */
public abstract class BaseActivity<T extends ViewBinding> extends FragmentActivity implements ActivityContract {

    /**
     * Created by createBinding in init, and null before that.
     */
    public T binding;

    public LoadingDialog loadingDialog;
    /**
     * Set to this in onCreate.
     */
    public BaseActivity activity;
    public FrameLayout contentContainer; // 声明内容容器

    public final void hideToolbar() {
        super.findViewById(R.id.toolbar).setVisibility(View.GONE);
    }

    public final void setHeaderText(String text) {
        ((TextView) super.findViewById(R.id.header_text)).setText(text);
    }

    /**
     * Final, so subclasses hook in through handleIntent, initTitle, initViews, initData,
     * initListeners and setupListeners.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CommonUtils.logWarn("onCreate：" + this);

        Window window = getWindow();
        //FLAG_TRANSLUCENT_STATUS 顶部电池栏是否透明，WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS 菜单栏是否透明，WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION 导航栏是否透明，自己选择需要的状态
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(getResources().getColor(android.R.color.transparent));


        window = this.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // ORs in the light-status-bar flag so the existing UI flags are kept, while the status
        // icons turn dark against the transparent bar.
        int option = window.getDecorView().getSystemUiVisibility() |
                View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        window.getDecorView().setSystemUiVisibility(option);

        // Calls the parent's layout-id overload, not the View overload below, so the base frame
        // with its toolbar fills the window.
        super.setContentView(R.layout.activity_base);
        activity = this;
        // 在调用 setContentView(int layoutResId) 之后初始化 contentContainer
        init();
    }

    public final void init() {
        super.findViewById(R.id.toolbar_back).setOnClickListener(new click.IndexedClickListener(this, 1));
        // Must be assigned before setContentView below, which writes into this container.
        contentContainer = super.findViewById(R.id.content_container); // 初始化内容容器
        // The cast is unchecked. createBinding has to return a T, or the mismatch only fails
        // later, where a subclass uses binding as T.
        binding = (T) createBinding(); // 使用 ViewBinding
        setContentView(binding.getRoot()); // 设置内容视图

        Intent intent = getIntent();
        // The hooks run after the binding is attached, so each one can reach the binding's views.
        // handleIntent runs before any view set-up hook.
        handleIntent(intent);
        initTitle();
        initViews();
        initData();
        initListeners();
        setupListeners();
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only handleIntent runs again here, not the other init hooks. getIntent() still returns
        // the launch intent because setIntent is not called, so work on the new intent must use
        // this parameter.
        handleIntent(intent);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Home finishes the activity, but the return value still comes from super.
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void setContentView(View view) {
        // Clearing first makes each call replace the previous content view instead of stacking on
        // it. The toolbar sits outside the container and stays.
        contentContainer.removeAllViews();
        contentContainer.addView(view);
    }


}
