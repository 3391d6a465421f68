/*
 * Inflates a scrolling test layout, checks that its dashboard text view exists, and shows in it
 * whatever string the TestViewModel's LiveData holds. The view model comes from a
 * ViewModelProvider scoped to this fragment, so it outlives configuration changes. The observer is
 * tied to the view lifecycle, so updates stop once the view is destroyed.
 */
package com.veldevia.sustream.fragment.test;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBindings;

import com.veldevia.sustream.R;
import com.veldevia.sustream.base.BaseFragment;

public class TestFragment extends BaseFragment {

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TestViewModel testViewModel = new ViewModelProvider(this).get(TestViewModel.class);
        View root = inflater.inflate(R.layout.fragment_test, container, false);
        final TextView textView = ViewBindings.findChildViewById(root, R.id.text_dashboard);
        // Fails at once with the resource name of the missing id, rather than letting the observer
        // hit a null text view later.
        if (textView == null) {
            String resourceName = root.getResources().getResourceName(R.id.text_dashboard);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        NestedScrollView rootView = (NestedScrollView) root;
        testViewModel.message.observe(getViewLifecycleOwner(), text -> textView.setText(text));
        return rootView;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
    }
}
