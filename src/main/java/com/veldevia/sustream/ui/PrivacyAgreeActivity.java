/*
 * Binds a scrolling layout that holds a title view and a text view, then attaches a
 * ThirdShareInfoClickHandler to each, told apart by index 1 and 0. setupListeners reads the
 * binding field that createBinding assigns, so createBinding has to run first. The header text
 * comes from the intent's "title" extra.
 */
package com.veldevia.sustream.ui;

import app.ui2.ThirdShareInfoClickHandler;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldevia.sustream.R;
import com.veldevia.sustream.databinding.ActivityPrivacyAgreeBinding;

public final  class PrivacyAgreeActivity extends com.veldevia.sustream.base.BaseActivity<ActivityPrivacyAgreeBinding>{
    
    @Override
    public  final ViewBinding createBinding() {
        View root = getLayoutInflater().inflate(R.layout.activity_privacy_agree, null, false);
        // Reassigned before each lookup, so the failure path reports the first view missing. For
        // example, if the title exists but webViewPP does not, the message names webViewPP.
        int id;
        id = R.id.tvPPTitle;
        TextView tvPPTitle = ViewBindings.findChildViewById(root, id);
        if (tvPPTitle != null) {
            id = R.id.webViewPP;
            // Bound as a TextView, so the view under this id must be a TextView or a subclass, or
            // the assignment throws ClassCastException.
            TextView webViewPP = ViewBindings.findChildViewById(root, id);
            if (webViewPP != null) {
                NestedScrollView rootView = (NestedScrollView) root;
                return this.binding = new ActivityPrivacyAgreeBinding(rootView, tvPPTitle, webViewPP);
            }
        }
        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
    
    @Override
    public final void setupListeners() {
        // Each view gets its own handler instance. The second argument selects the behaviour for
        // that view, so swapping the indices swaps what the two clicks do.
        binding.webViewPP.setOnClickListener(new ThirdShareInfoClickHandler(this, 0));
        binding.tvPPTitle.setOnClickListener(new ThirdShareInfoClickHandler(this, 1));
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
        // A null intent returns early. A missing extra passes null to setHeaderText.
        setHeaderText(intent.getStringExtra("title"));
    }
}
