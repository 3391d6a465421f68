/*
 * Settings screen built from five row layouts. createBinding looks them up in a fixed order and
 * throws on the first missing one. setupListeners gives each row its own SettingItemClickHandler
 * instance, with an index from 0 to 4 that tells the rows apart. initTitle sets a fixed header,
 * and handleIntent ignores the intent.
 */
package com.veldevia.sustream.ui;

import app.ui2.SettingItemClickHandler;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldevia.sustream.R;
import com.veldevia.sustream.databinding.ActivitySettingBinding;

public final class SettingActivity extends com.veldevia.sustream.base.BaseActivity<ActivitySettingBinding>{
    
    @Override
    public  final ViewBinding createBinding() {
        View root = getLayoutInflater().inflate(R.layout.activity_setting, null, false);
        // Reassigned before each lookup. For example, if pwdLayout and idcartLayout exist but
        // mobileLayout is missing, id still holds R.id.mobileLayout when the nesting falls
        // through, so the message names that resource.
        int id;
        id = R.id.pwdLayout;
        LinearLayout pwdLayout = ViewBindings.findChildViewById(root, id);
        if (pwdLayout != null) {
            id = R.id.idcartLayout;
            LinearLayout idcartLayout = ViewBindings.findChildViewById(root, id);
            if (idcartLayout != null) {
                id = R.id.mobileLayout;
                LinearLayout mobileLayout = ViewBindings.findChildViewById(root, id);
                if (mobileLayout != null) {
                    id = R.id.status001Layout;
                    LinearLayout status001Layout = ViewBindings.findChildViewById(root, id);
                    if (status001Layout != null) {
                        id = R.id.status002Layout;
                        LinearLayout status002Layout = ViewBindings.findChildViewById(root, id);
                        if (status002Layout != null) {
                            // The layout root must be a LinearLayout, or this cast throws
                            // ClassCastException.
                            LinearLayout rootView = (LinearLayout) root;
                            return this.binding = new ActivitySettingBinding(rootView, pwdLayout, idcartLayout, mobileLayout, status001Layout, status002Layout);
                        }
                    }
                }
            }
        }
        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
    
    @Override
    public final void setupListeners() {
        // Index order differs from lookup order: status001Layout gets 0 and pwdLayout gets 4. Each
        // index must stay paired with the action the handler performs for that value, not with the
        // field order.
        binding.status001Layout.setOnClickListener(new SettingItemClickHandler(this, 0));
        binding.idcartLayout.setOnClickListener(new SettingItemClickHandler(this, 1));
        binding.status002Layout.setOnClickListener(new SettingItemClickHandler(this, 2));
        binding.mobileLayout.setOnClickListener(new SettingItemClickHandler(this, 3));
        binding.pwdLayout.setOnClickListener(new SettingItemClickHandler(this, 4));
    }

    @Override
    public final void initTitle() {
        // Fixed header text. Unlike the agreement screens, this activity never reads a title
        // extra.
        setHeaderText("设置");
    }

    @Override
    public final void initData() {
    }

    @Override
    public final void handleIntent(Intent intent) {

    }
}
