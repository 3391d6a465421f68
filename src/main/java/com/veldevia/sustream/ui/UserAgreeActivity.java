/*
 * Shows a scrolling user-agreement layout and requires its text view to exist. The binding is
 * built from the root alone, and the header text comes from the intent's "title" extra.
 */
package com.veldevia.sustream.ui;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldevia.sustream.R;
import com.veldevia.sustream.databinding.ActivityUserAgreeBinding;

public final class UserAgreeActivity extends com.veldevia.sustream.base.BaseActivity<ActivityUserAgreeBinding>{
    
    @Override
    public  final ViewBinding createBinding() {
        View root = getLayoutInflater().inflate(R.layout.activity_user_agree, null, false);
        int id;
        id = R.id.tvWebView;
        TextView tvWebView = ViewBindings.findChildViewById(root, id);
        // The text view must be present, but it is not passed to the binding; the check only makes
        // inflation fail fast with the resource name.
        if (tvWebView == null) {
            String resourceName = root.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        NestedScrollView rootView = (NestedScrollView) root;
        return this.binding = new ActivityUserAgreeBinding(rootView);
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
        if(intent == null){
            return;
        }
        // A missing extra passes null to setHeaderText.
        setHeaderText(intent.getStringExtra("title"));
    }
}
