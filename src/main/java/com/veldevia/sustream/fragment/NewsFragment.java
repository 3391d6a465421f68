/*
 * Hosts a tab layout and view pager for news. onCreateView checks both views exist, throwing with
 * the missing one's resource name otherwise. It then builds the binding and starts loading the
 * channel list, whose results go to cpuListener. The binding is held only between onCreateView and
 * onDestroyView.
 */
package com.veldevia.sustream.fragment;

import app.handler.NewsChannelListener;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.baidu.mobads.sdk.api.CpuChannelListManager;
import com.google.android.material.tabs.TabLayout;
import com.veldevia.sustream.base.BaseFragment;
import com.veldevia.sustream.databinding.FragmentNewsBinding;

@SuppressLint({"SetTextI18n"})
public class NewsFragment extends BaseFragment {
	public static NewsFragment instance;
	public FragmentNewsBinding binding;
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View root = inflater.inflate(2131558477, container, false);
		LinearLayout rootLayout = (LinearLayout) root;
		// missingId is updated before each lookup so the exception names the view that was absent.
		int missingId = 2131363050;
		TabLayout tabLayout = ViewBindings.findChildViewById(root, 2131363050);
		if (tabLayout != null) {
			missingId = 2131363264;
			ViewPager viewPager = ViewBindings.findChildViewById(root, 2131363264);
			if (viewPager != null) {
				binding = new FragmentNewsBinding(rootLayout, tabLayout, viewPager);

				//CPU加载
				channelListManager = new CpuChannelListManager(getContext(), cpuListener);
				channelListManager.loadChannelList("YOUR_BAIDU_APP_ID", "YOUR_NEWS_CHANNEL_ID");
				return rootLayout;
			}
		}
		String resourceName = root.getResources().getResourceName(missingId);
		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}
	/**
	 * CPU界面加载
	 */
	public CpuChannelListManager channelListManager;
	public final NewsChannelListener cpuListener = new NewsChannelListener(this);

	@Override
	public final void onAttach(@NonNull Context context) {
		super.onAttach(context);
	}

	@Override
	public final void onDestroyView() {
		// Cleared before super so views are not held once the view is destroyed; later code
		// touching binding would see null.
		binding = null;
		super.onDestroyView();
	}

	@Override
	public final void onResume() {
		super.onResume();

	}


	@Override
	public final void onStart() {
		super.onStart();
	}
	
	
	
}
