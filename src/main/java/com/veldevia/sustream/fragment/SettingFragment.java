/*
 * Shows the settings list. onCreateView checks seven required child views, builds the binding and
 * labels the current font level read from preferences. It gives each of six rows a click listener
 * carrying this fragment and the row's own index.
 */
package com.veldevia.sustream.fragment;

import app.ui.FontSizeDialog;

import app.handler.SettingClickListener;

import app.permission.PreferenceStore;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.veldevia.sustream.base.BaseFragment;
import com.veldevia.sustream.databinding.FragmentSettingBinding;

/**
 * 设置实例
 */
@SuppressLint({"SetTextI18n"})
public class SettingFragment extends BaseFragment {
	public static SettingFragment instance;
	public FragmentSettingBinding binding;

	// Scale factor where 1.0F is standard; it is read in onCreateView and mapped to a label there
	// only.
	public float fontLevel;//字号

	public FontSizeDialog fontSizeDialog;
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View root = inflater.inflate(2131558478, container, false);
		LinearLayout rootLayout = (LinearLayout) root;
		// missingId moves ahead of each lookup so the final exception names the first absent view.
		int missingId = 2131362759;
		LinearLayout layoutAbout = ViewBindings.findChildViewById(root, 2131362759);
		if (layoutAbout != null) {
			missingId = 2131362762;
			LinearLayout layoutFontSize = ViewBindings.findChildViewById(root, 2131362762);
			if (layoutFontSize != null) {
				missingId = 2131362766;
				LinearLayout layoutLocalStorage = ViewBindings.findChildViewById(root, 2131362766);
				if (layoutLocalStorage != null) {
					missingId = 2131362774;
					LinearLayout layoutActivationCode = ViewBindings.findChildViewById(root, 2131362774);
					if (layoutActivationCode != null) {
						missingId = 2131362776;
						LinearLayout layoutCloudSync = ViewBindings.findChildViewById(root, 2131362776);
						if (layoutCloudSync != null) {
							missingId = 2131362777;
							LinearLayout layoutVerify = ViewBindings.findChildViewById(root, 2131362777);
							if (layoutVerify != null) {
								missingId = 2131363164;
								TextView tvFontLevel = ViewBindings.findChildViewById(root, 2131363164);
								if (tvFontLevel != null) {
									binding = new FragmentSettingBinding(rootLayout, layoutAbout, layoutFontSize, layoutLocalStorage,
											layoutActivationCode, layoutCloudSync, layoutVerify, tvFontLevel);
									fontLevel = PreferenceStore.prefs.getFloat("SP_APP_FONT_LEVEL", 1.0F);
									// Below 1.0F shows 小, exactly 1.0F shows 标准, exactly 1.2F
									// shows 大, and any other value above 1.0F shows 超大, for
									// example 1.1F or 1.4F. The tests use exact float equality, so
									// a stored value must equal the 1.2F literal exactly to be
									// labelled 大.
									binding.tvFontLevel.setText(fontLevel < 1.0F ? "小" : fontLevel == 1.0F ? "标准" : fontLevel == 1.2F ? "大" : "超大");
									// Indexes follow listener order, not layout order: 0 font
									// size, 1 cloud sync, 2 local storage, 3 verify, 4 activation
									// code, 5 about. Keep each index paired with its row when
									// editing.
									binding.layoutFontSize.setOnClickListener(new SettingClickListener(this, 0));
									binding.layoutCloudSync.setOnClickListener(new SettingClickListener(this, 1));
									binding.layoutLocalStorage.setOnClickListener(new SettingClickListener(this, 2));
									binding.layoutVerify.setOnClickListener(new SettingClickListener(this, 3));
									binding.layoutActivationCode.setOnClickListener(new SettingClickListener(this, 4));
									binding.layoutAbout.setOnClickListener(new SettingClickListener(this, 5));
									return rootLayout;
								}
							}
						}
					}
				}
			}
		}
		String resourceName = root.getResources().getResourceName(missingId);
		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}

	@Override
	public final void onAttach(@NonNull Context context) {
		super.onAttach(context);
	}

	@Override
	public final void onDestroyView() {
		// Binding is dropped before super so no view references outlive the view.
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
