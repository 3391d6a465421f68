/*
 * Shows a scrolling person-info layout that has no listeners or data of its own. The base class
 * calls createBinding and the other hooks, and the only behaviour here is copying the intent's
 * "title" extra into the header.
 */
package com.veldevia.sustream.ui;

import android.content.Intent;
import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.veldevia.sustream.R;
import com.veldevia.sustream.databinding.ActivityPersonInfoBinding;

public final class PersonInfoActivity extends com.veldevia.sustream.base.BaseActivity<ActivityPersonInfoBinding> {
    
    @Override
    public  final ViewBinding createBinding() {
        View root = getLayoutInflater().inflate(R.layout.activity_person_info, null, false);
        if (root == null) {
            throw new NullPointerException("rootView");
        }
        NestedScrollView rootView = (NestedScrollView) root;
        return this.binding = new ActivityPersonInfoBinding(rootView);
    }

    @Override
    public final void setupListeners() {}

    @Override
    public final void initTitle() {}

    @Override
    public final void initData() {}

    @Override
    public final void handleIntent(Intent intent) {
        // A null intent returns without touching the header. An intent without a "title" extra
        // passes null to setHeaderText.
        if(intent == null){
            return;
        }
        setHeaderText(intent.getStringExtra("title"));
    }
}
