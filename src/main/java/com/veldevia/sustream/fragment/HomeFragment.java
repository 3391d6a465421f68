/*
 * Drives the home screen. onCreateView checks the required child views, builds the binding,
 * decides whether the drag layout shows today and restores the last city to render weather. It
 * then wires click listeners, schedules a delayed task and starts loading the channel list.
 * Weather state sits in five string fields shared by updateWeatherUi and the two EventBus
 * handlers, which run on the main thread while the fragment is started. A location event stores
 * the city and redraws, and a weather event fills temperature, text and icon and redraws.
 */
package com.veldevia.sustream.fragment;

import app.task.DelayedTask;

import util.WeatherIconUtil;

import app.handler.HomeClickListener;
import app.handler.MallClickListener;
import app.handler.HomeChannelListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.permission.CommonUtils;
import app.permission.PreferenceStore;

import event.LocationInfo;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import request.WeatherRefresher;

import com.baidu.mobads.sdk.api.CpuChannelListManager;
import com.google.android.material.tabs.TabLayout;
import com.qweather.sdk.bean.weather.WeatherNowBean;
import com.veldevia.sustream.App;
import com.veldevia.sustream.base.BaseFragment;
import com.veldevia.sustream.databinding.FragmentHomeBinding;
import com.veldevia.sustream.view.DragLayout;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.greenrobot.eventbus.ThreadMode;

/**
* 主页（首页）
*/

@SuppressLint({"SetTextI18n"})
public class HomeFragment extends BaseFragment {

	public final int limit;
public static HomeFragment instance;

	public HomeFragment() {
		limit = 1000;
	}

	// These start empty; cityName and cityId are restored from preferences in onCreateView, while
	// temperature, weatherText and weatherIcon are filled only by the weather event handler.
	public String cityName = "";
	public String cityId = "";
	public String temperature = "";
	public String weatherText = "";
	public String weatherIcon = "";

	// Does nothing while cityName is empty. Otherwise it switches the header to the weather title,
	// then either asks WeatherRefresher for weather of cityId when no icon is held yet, or shows
	// the weather row. It needs a non-null binding, so it may run only between onCreateView and
	// onDestroyView.
	public final void updateWeatherUi() {
		if (!CommonUtils.isEmptyText(cityName)) {
			binding.layoutSetting.setVisibility(View.GONE);
			binding.tvWeather.setVisibility(View.GONE);
			binding.tvWeatherTitle.setVisibility(View.VISIBLE);
			if (CommonUtils.isEmptyText(weatherIcon)) {
				WeatherRefresher.refresh(cityId);
			} else {
				binding.layoutWeather.setVisibility(View.VISIBLE);
				binding.ivWeatherIcon.setImageResource(WeatherIconUtil.getWeatherIcon(weatherIcon));
				binding.tvTemperature.setText(temperature);
				// Both texts are cut to their first two characters, so weatherText "多云转晴" and
				// cityName "北京市" display as "多云 ｜ 北京"; shorter strings are shown whole.
				binding.tvWeatherCity.setText((weatherText.length() > 2 ? weatherText.substring(0, 2) : weatherText) + " ｜ " + (cityName.length() > 2 ? cityName.substring(0, 2) : cityName));
			}
		}
	}

	public FragmentHomeBinding binding;
	public TextView headerText;
	public TextView footerText;
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View root = inflater.inflate(2131558476, container, false);
		RelativeLayout rootLayout = (RelativeLayout) root;
		// missingId is set before each lookup so the thrown exception names the first required
		// view that is absent.
		int missingId = 2131362016;
		DragLayout dragLayout = ViewBindings.findChildViewById(root, 2131362016);
		if (dragLayout != null) {
			missingId = 2131362115;
			ImageView ivCityList = ViewBindings.findChildViewById(root, 2131362115);
			if (ivCityList != null) {
				missingId = 2131362127;
				ImageView ivWeatherIcon = ViewBindings.findChildViewById(root, 2131362127);
				if (ivWeatherIcon != null) {
					missingId = 2131362765;
					LinearLayout layoutSetting = ViewBindings.findChildViewById(root, 2131362765);
					if (layoutSetting != null) {
						missingId = 2131362775;
						LinearLayout layoutQuickNews = ViewBindings.findChildViewById(root, 2131362775);
						if (layoutQuickNews != null) {
							missingId = 2131362778;
							LinearLayout layoutWeather = ViewBindings.findChildViewById(root, 2131362778);
							if (layoutWeather != null) {
								missingId = 2131363050;
								TabLayout tabLayout = ViewBindings.findChildViewById(root, 2131363050);
								if (tabLayout != null) {
									missingId = 2131363165;
									TextView tvWeather = ViewBindings.findChildViewById(root, 2131363165);
									if (tvWeather != null) {
										missingId = 2131363167;
										TextView tvWeatherTitle = ViewBindings.findChildViewById(root, 2131363167);
										if (tvWeatherTitle != null) {
											missingId = 2131363204;
											TextView tvTemperature = ViewBindings.findChildViewById(root, 2131363204);
											if (tvTemperature != null) {
												missingId = 2131363216;
												TextView tvWeatherCity = ViewBindings.findChildViewById(root, 2131363216);
												if (tvWeatherCity != null) {
													missingId = 2131363264;
													ViewPager viewPager = ViewBindings.findChildViewById(root, 2131363264);
													if (viewPager != null) {
														binding = new FragmentHomeBinding(rootLayout, dragLayout, ivCityList, ivWeatherIcon,
																layoutSetting, layoutQuickNews, layoutWeather, tabLayout, tvWeather, tvWeatherTitle,
																tvTemperature, tvWeatherCity, viewPager);
														//检测日期
														String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
														// The drag layout is hidden only when the stored
														// close date equals today's date in yyyy-MM-dd form;
														// with the default empty string, or any other day,
														// it is shown.
														String closedDate = PreferenceStore.prefs.getString("SP_APP_DRAG_CLOSE_DATE", "");
														binding.dragLayout.setVisibility(today.equals(closedDate) ? View.GONE : View.VISIBLE);
														//天气
														cityName = PreferenceStore.prefs.getString("SP_LAST_SELECT_CITY", "");
														// Holds the "longitude,latitude" text saved by the
														// location handler, or empty when nothing was saved.
														cityId = PreferenceStore.prefs.getString("SP_LAST_SELECT_CITY_ID", "");
														// Runs after the city fields are restored, so a
														// saved city either renders at once or triggers a
														// weather request.
														updateWeatherUi();//天气
														binding.layoutQuickNews.setOnClickListener(new HomeClickListener(this, 0));
														binding.ivCityList.setOnClickListener(new HomeClickListener(this, 1));
														binding.dragLayout.setOnClickListener(new MallClickListener());
														binding.layoutSetting.setOnClickListener(new HomeClickListener(this, 2));
														binding.tvWeather.setOnClickListener(new HomeClickListener(this, 3));
														//CPU加载
														Handler uiHandler = new Handler(Looper.getMainLooper());
														// Runs the delayed task once, 5000 ms later on the
														// main thread; the same handler is handed to the
														// task.
														uiHandler.postDelayed(new DelayedTask(3, this, uiHandler), 5000);
														// cpuListener is created with the field
														// declarations, before onCreateView runs, so the
														// manager gets a non-null listener, which receives
														// the channel-list results.
														channelListManager = new CpuChannelListManager(getContext(), cpuListener);
														channelListManager.loadChannelList("YOUR_BAIDU_APP_ID", "YOUR_HOME_CHANNEL_ID");
														return rootLayout;
													}
												}
											}
										}
									}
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

	/**
	 * CPU界面加载
	 */
	public CpuChannelListManager channelListManager;
	public final HomeChannelListener cpuListener = new HomeChannelListener(this);

	@Override
	public final void onAttach(@NonNull Context context) {
		super.onAttach(context);
	}

	@Override
	public final void onDestroyView() {
		// After this, binding is null, so updateWeatherUi must not run again until the view is
		// recreated.
		binding = null;
		super.onDestroyView();
	}

	public boolean flag = false;
	@Override
	public final void onResume() {
		super.onResume();

	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onMessageEvent(LocationInfo event) {
		CommonUtils.logWarn("成功获取定位，回传结果：" + event);
		// Another city's weather is dropped, so updateWeatherUi asks for the new city's.
		if (!cityName.equals(event.city)) {
			weatherIcon = "";
		}
		cityName = event.city;
		// For example, longitude 116.4 and latitude 39.9 give "116.4,39.9"; it is saved with the
		// city so onCreateView can restore both.
		cityId = event.longitude + "," + event.latitude;
		PreferenceStore.putString("SP_LAST_SELECT_CITY", cityName);
		PreferenceStore.putString("SP_LAST_SELECT_CITY_ID", cityId);
		updateWeatherUi();
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onMessageEvent(WeatherNowBean event) {
		CommonUtils.logWarn("成功获取天气，回传结果：" + event);
		// Also stored on App.instance, where other code can read it.
		App.instance.nowWeather = event;
		// A reported "23" is shown as "23℃"; setting the icon makes the next updateWeatherUi show
		// the weather row instead of requesting weather.
		temperature = (event.getNow().getTemp() + "℃");
		weatherText = event.getNow().getText();
		weatherIcon = event.getNow().getIcon();
		updateWeatherUi();
	}

	@Override
	public final void onStart() {
		super.onStart();
		// Registered here and unregistered in onStop, so both @Subscribe handlers receive events
		// only while the fragment is started, which is before onDestroyView clears binding.
		EventBus.getDefault().register(this);
	}

	@Override
	public final void onStop() {
		super.onStop();
		EventBus.getDefault().unregister(this);
	}
}
