/*
 * Shows a scrolling third-party sharing information layout that has no listeners or data of its
 * own. The only behaviour is copying the intent's "title" extra into the header once the base
 * class delivers the intent.
 */
package com.veldevia.sustream.ui;

import android.content.Intent;
import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.veldevia.sustream.R;
import com.veldevia.sustream.databinding.ActivityThirdShareInfoBinding;

public final class ThirdShareInfoActivity extends com.veldevia.sustream.base.BaseActivity<ActivityThirdShareInfoBinding>{
    
    @Override
    public  final ViewBinding createBinding() {
        View root = getLayoutInflater().inflate(R.layout.activity_third_share_info, null, false);
        if (root == null) {
            throw new NullPointerException("rootView");
        }
        NestedScrollView rootView = (NestedScrollView) root;
        return this.binding = new ActivityThirdShareInfoBinding(rootView);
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
        // A null intent returns early. A missing "title" extra passes null to setHeaderText.
        if(intent == null){
            return;
        }
        setHeaderText(intent.getStringExtra("title"));
    }
}
