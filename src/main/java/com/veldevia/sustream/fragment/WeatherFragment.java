/*
 * Shows the weather for one city: current conditions, a two-day summary, a 15-day strip, a 24-hour
 * chart, an indices grid and air quality, all drawn from beans cached on App.instance.
 * onCreateView builds the binding and adapters and reads the last chosen city from preferences.
 * onResume then calls loadData, which starts the QWeather requests when nothing is cached or a
 * refresh is asked for, and redraws from the cache. While the fragment is between onStart and
 * onStop, each posted bean is stored back on App.instance and only its own section is redrawn.
 * updateDaily and updateAir share the day texts and air categories, so either can run first and
 * both weather labels still end up combined.
 */
package com.veldevia.sustream.fragment;

import result.ResultHandler;

import app.handler.WeatherClickListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.permission.CommonUtils;
import app.permission.PreferenceStore;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import request.AirNowCallback;
import request.DailyWeatherCallback;
import request.HourlyWeatherCallback;
import request.IndicesCallback;
import request.WeatherRefresher;

import com.qweather.sdk.bean.air.AirNowBean;
import com.qweather.sdk.bean.base.IndicesType;
import com.qweather.sdk.bean.base.Lang;
import com.qweather.sdk.bean.base.Unit;
import com.qweather.sdk.bean.indices.IndicesBean;
import com.qweather.sdk.bean.weather.WeatherDailyBean;
import com.qweather.sdk.bean.weather.WeatherHourlyBean;
import com.qweather.sdk.bean.weather.WeatherNowBean;
import com.qweather.sdk.view.QWeather;
import com.veldevia.sustream.App;
import com.veldevia.sustream.adapter.WeatherDayAdapter;
import com.veldevia.sustream.adapter.WeatherIndicesAdapter;
import com.veldevia.sustream.base.BaseFragment;
import com.veldevia.sustream.databinding.FragmentWeatherBinding;
import com.veldevia.sustream.weather.twfour.Index24HorizontalScrollView;
import com.veldevia.sustream.weather.twfour.TwentyFourHourView;

import app.weather.support.Weather;

import util.WeatherIconUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

/**
 * SetTextI18n is suppressed because many labels are built by joining values with units and
 * separators in code instead of using string resources.
 */
@SuppressLint("SetTextI18n")
public class WeatherFragment extends BaseFragment {

    /**
     * Default city label; onCreateView overwrites it with the stored preference, and loadData puts
     * it into tvCity.
     */
    public String cityName = "北京";

    /**
     * City id passed to every QWeather request in loadData; replaced in onCreateView by the stored
     * preference, which has the same default.
     */
    public String cityId = "101010100";

    public static WeatherFragment instance;
    /**
     * Set once every required view has been found in onCreateView and cleared in onDestroyView;
     * the update methods use it without a null check, so they must only run while the view exists.
     */
    public FragmentWeatherBinding binding;
    public WeatherIndicesAdapter indicesAdapter;
    public ActivityResultLauncher<Intent> activityLauncher;
    /**
     * Read by updateNow as "H:mm" to choose a day or night background; it keeps this default until
     * updateDaily copies today's sunset in.
     */
    public String sunsetTime = "18:00";
    public WeatherDayAdapter dayAdapter;
    /**
     * Weather texts for today and tomorrow, kept so that updateAir can rebuild the labels without
     * the daily bean.
     */
    public String dayText = "";
    public String nextDayText = "";
    /**
     * updateAir fills both with the same current air category, and updateDaily appends them to the
     * day texts when they are not empty.
     */
    public String dayAirCategory = "";
    public String nextDayAirCategory = "";

    /**
     * Pass true to force new requests even when data is cached; onResume passes false, so a normal
     * resume only redraws from App.instance.
     */
    public final void loadData(boolean isRefresh) {
        binding.tvCity.setText(cityName);
        CommonUtils.logDebug("initData=" + isRefresh);
        // dailyWeather alone decides whether to fetch; if it is cached, no request goes out even
        // when the other beans are still null.
        if (App.instance.dailyWeather == null || isRefresh) {
            CommonUtils.logInfo("天气数据为空，请求天气数据");
            CommonUtils.logDebug("getWeather15Day=" + this.cityId);
            // The requests run asynchronously and their responses go to the callback objects, so
            // the redraw calls further down see only what was already cached. On the very first
            // load that may be nothing, and each update method then skips its section.
            QWeather.getWeather15D(App.instance, this.cityId, Lang.ZH_HANS, Unit.METRIC, new DailyWeatherCallback());
            WeatherRefresher.refresh(this.cityId);
            CommonUtils.logDebug("getWeather24H=" + this.cityId);
            QWeather.getWeather24Hourly(App.instance, this.cityId, Lang.ZH_HANS, Unit.METRIC, new HourlyWeatherCallback());
            CommonUtils.logDebug("getIndicesDay=" + this.cityId);
            // Exactly eight index types are asked for, and they fill a grid that is four columns
            // wide.
            ArrayList indicesTypes = new ArrayList();
            indicesTypes.add(IndicesType.SPT);
            indicesTypes.add(IndicesType.FIS);
            indicesTypes.add(IndicesType.FLU);
            indicesTypes.add(IndicesType.CW);
            indicesTypes.add(IndicesType.AG);
            indicesTypes.add(IndicesType.MU);
            indicesTypes.add(IndicesType.DRSG);
            indicesTypes.add(IndicesType.UV);
            QWeather.getIndices1D(App.instance, this.cityId, Lang.ZH_HANS, indicesTypes, new IndicesCallback());
            CommonUtils.logDebug("getAirNow=" + this.cityId);
            QWeather.getAirNow(App.instance, this.cityId, Lang.ZH_HANS, new AirNowCallback());
        }
        // updateDaily runs before updateNow so that sunsetTime already holds today's sunset when
        // updateNow picks the background. updateAir runs last so that it can append the air
        // category to the day texts that updateDaily just set.
        updateDaily();
        updateNow();
        updateHourly();
        // The indices have no update method of their own; they are drawn here and in the
        // IndicesBean handler.
        IndicesBean indicesBean = App.instance.indices;
        if (indicesBean != null && indicesBean.getDailyList() != null) {
            List<IndicesBean.DailyBean> dailyList = indicesBean.getDailyList();
            this.indicesAdapter.submitList(dailyList);
        }
        updateAir();
    }

    /**
     * Fills the today and tomorrow blocks from the first two daily entries, then hands the whole
     * list to the 15-day adapter. It does nothing when the bean or its list is null.
     */
    public final void updateDaily() {
        WeatherDailyBean weatherDailyBean = App.instance.dailyWeather;
        if (weatherDailyBean != null && weatherDailyBean.getDaily() != null) {
            // The whole list is walked, but only index 0 (today) and index 1 (tomorrow) are read;
            // with a single entry the tomorrow views keep their old content.
            for (int i = 0; i < weatherDailyBean.getDaily().size(); i++) {
                WeatherDailyBean.DailyBean dailyBean = weatherDailyBean.getDaily().get(i);
                if (i == 0) {
                    // A minimum of 3 and a maximum of 12 give "3°~12°".
                    this.binding.tvTodayTemp.setText(dailyBean.getTempMin() + "°~" + dailyBean.getTempMax() + "°");
                    this.binding.ivTodayIcon.setImageResource(WeatherIconUtil.getWeatherIcon(dailyBean.getIconDay()));
                    this.dayText = dailyBean.getTextDay();
                    this.binding.tvSunrise.setText(dailyBean.getSunrise());
                    this.binding.tvSunset.setText(dailyBean.getSunset());
                    // Kept here so that updateNow can compare the current time against today's
                    // sunset.
                    this.sunsetTime = dailyBean.getSunset();
                } else if (i == 1) {
                    this.binding.tvTomorrowTemp.setText(dailyBean.getTempMin() + "°~" + dailyBean.getTempMax() + "°");
                    this.binding.ivTomorrowIcon.setImageResource(WeatherIconUtil.getWeatherIcon(dailyBean.getIconDay()));
                    this.nextDayText = dailyBean.getTextDay();
                }
            }
            // The air category is appended only when updateAir has already stored one; for
            // example, a day text "A" with category "B" becomes "A丨B", and with no category it
            // stays just "A".
            String todayLabel = this.dayText;
            if (!CommonUtils.isEmptyText(this.dayAirCategory)) {
                todayLabel = this.dayText + "丨" + this.dayAirCategory;
            }
            this.binding.tvTodayWeather.setText(todayLabel);
            String tomorrowLabel = this.nextDayText;
            if (!CommonUtils.isEmptyText(this.nextDayAirCategory)) {
                tomorrowLabel = this.nextDayText + "丨" + this.nextDayAirCategory;
            }
            this.binding.tvTomorrowWeather.setText(tomorrowLabel);
            // Every entry, including today and tomorrow, also goes to the horizontal list.
            this.dayAdapter.submitList(weatherDailyBean.getDaily());
        }
    }

    /**
     * Turns each hourly bean into a Weather item for the 24-hour chart and shows the highest and
     * lowest hourly temperatures. Icon and temperature must parse as integers, or parseInt throws.
     */
    public final void updateHourly() {
        WeatherHourlyBean weatherHourlyBean = App.instance.hourlyWeather;
        int i = 0;
        if (weatherHourlyBean == null || weatherHourlyBean.getHourly() == null) {
            return;
        }
        List<WeatherHourlyBean.HourlyBean> hourly = weatherHourlyBean.getHourly();
        ArrayList hourlyItems = new ArrayList();
        // The seed values are what the labels show if the hourly list is empty, because the loop
        // then never runs. With temperatures 5, 9 and 7, max ends at 9 and min at 5.
        int minTemp = 99;
        int maxTemp = Integer.MIN_VALUE;
        while (true) {
            if (i >= hourly.size()) {
                break;
            }
            WeatherHourlyBean.HourlyBean hourlyBean = hourly.get(i);
            // substring(11, 16) takes characters 11 to 15, which for a "yyyy-MM-ddTHH:mm…"
            // timestamp is the "HH:mm" part. Each item gets its own new Point.
            hourlyItems.add(new Weather(Integer.parseInt(hourlyBean.getIcon()), Integer.parseInt(hourlyBean.getTemp()), hourlyBean.getText(), hourlyBean.getFxTime().substring(11, 16), hourlyBean.getWindScale() + "级", new Point()));
            maxTemp = Math.max(maxTemp, Integer.parseInt(hourlyBean.getTemp()));
            minTemp = Math.min(minTemp, Integer.parseInt(hourlyBean.getTemp()));
            i = i + 1;
        }
        // The same values are parsed again for the min/max tracking instead of being reused from
        // the Weather item.
        this.binding.tvMaxTemp.setText(maxTemp + "℃");
        this.binding.tvMinTemp.setText(minTemp + "℃");
        // The scroll view is given the chart before the chart gets its data.
        this.binding.indexScrollView.setTwentyFourHourView(this.binding.twentyFourHourView);
        this.binding.twentyFourHourView.setData(hourlyItems);
    }

    /**
     * Shows the current AQI and category, then rebuilds both weather labels; it does nothing while
     * the air bean or its now block is null.
     */
    public final void updateAir() {
        AirNowBean airNowBean = App.instance.airNow;
        if (airNowBean == null || airNowBean.getNow() == null) {
            return;
        }
        this.binding.tvAirInfo.setText(airNowBean.getNow().getAqi() + "-" + airNowBean.getNow().getCategory());
        // The current air category is used for both days, since only the current air reading is
        // requested.
        this.dayAirCategory = airNowBean.getNow().getCategory();
        this.nextDayAirCategory = airNowBean.getNow().getCategory();
        // If updateDaily has not set a day text yet, the label shows only the category, the
        // reverse of updateDaily's fallback, so the label is right whichever method runs first.
        this.binding.tvTodayWeather.setText(CommonUtils.isEmptyText(this.dayText) ? this.dayAirCategory : this.dayText + "丨" + this.dayAirCategory);
        this.binding.tvTomorrowWeather.setText(CommonUtils.isEmptyText(this.nextDayText) ? this.nextDayAirCategory : this.nextDayText + "丨" + this.nextDayAirCategory);
    }

    /**
     * Fills the current-conditions block and picks a background from the weather text and whether
     * sunset has passed; it skips everything while the bean or its now block is null.
     */
    public final void updateNow() {
        int backgroundRes;
        WeatherNowBean weatherNowBean = App.instance.nowWeather;
        if (weatherNowBean == null || weatherNowBean.getNow() == null) {
            return;
        }
        this.binding.tvTemp.setText(weatherNowBean.getNow().getTemp());
        this.binding.tvWeatherText.setText(weatherNowBean.getNow().getText());
        this.binding.tvFeelValue.setText(weatherNowBean.getNow().getFeelsLike() + "°");
        this.binding.tvWind.setText(weatherNowBean.getNow().getWindDir() + weatherNowBean.getNow().getWindScale() + "级");
        this.binding.tvHumidityValue.setText(weatherNowBean.getNow().getHumidity() + "%");
        // sunsetTime must split on ':' into at least two integer parts, or the parse lines below
        // throw.
        String sunset = this.sunsetTime;
        String text = weatherNowBean.getNow().getText();
        String[] sunsetParts = sunset.split(":");
        int sunsetHour = Integer.parseInt(sunsetParts[0]);
        int sunsetMinute = Integer.parseInt(sunsetParts[1]);
        Calendar calendar = Calendar.getInstance();
        // Only sunset is compared, so any time before it counts as day, early morning included.
        // With sunset "18:30", 18:29 is day and 18:30 is night.
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        // Night once the current time has reached today's sunset
        boolean isNight = !(hour < sunsetHour || hour == sunsetHour && minute < sunsetMinute);
        CommonUtils.logDebug("weatherName=" + text + sunset);
        // The checks run in a fixed order and the first match wins, so a text containing both the
        // cloud and rain characters gets the cloud background. A text matching none of the five
        // falls to the last branch.
        if (text.contains("云")) {
            CommonUtils.logWarn("云");
            backgroundRes = isNight ? 2131230957 : 2131230950;
        } else if (text.contains("雨")) {
            backgroundRes = isNight ? 2131230960 : 2131230953;
        } else if (text.contains("雪")) {
            backgroundRes = isNight ? 2131230961 : 2131230954;
        } else if (text.contains("晴")) {
            backgroundRes = isNight ? 2131230962 : 2131230955;
        } else if (text.contains("阴")) {
            backgroundRes = isNight ? 2131230959 : 2131230952;
        } else {
            backgroundRes = isNight ? 2131230958 : 2131230951;
        }
        // Each branch picks one of two drawables by isNight, so every condition has a separate
        // night and day background.
        this.binding.weatherBackground.setBackgroundResource(backgroundRes);
    }

    /**
     * Finds each required child view by id; only if all of them exist does it build the binding,
     * wire listeners and adapters, and load the saved city.
     */
    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Inflated without attaching to the container; the fragment framework adds the returned
        // root view itself.
        View root = layoutInflater.inflate(2131558480, viewGroup, false);
        // id always holds the id being looked up, so when a lookup returns null the exception
        // below names the first missing view and no later lookups run.
        int id = 2131362103;
        Index24HorizontalScrollView indexScrollView = ViewBindings.findChildViewById(root, id);
        if (indexScrollView != null) {
            id = 2131362112;
            ImageView btnBack = ViewBindings.findChildViewById(root, id);
            if (btnBack != null) {
                id = 2131362123;
                ImageView btnRefresh = ViewBindings.findChildViewById(root, id);
                if (btnRefresh != null) {
                    id = 2131362124;
                    ImageView ivTodayIcon = ViewBindings.findChildViewById(root, id);
                    if (ivTodayIcon != null) {
                        id = 2131362125;
                        ImageView ivTomorrowIcon = ViewBindings.findChildViewById(root, id);
                        if (ivTomorrowIcon != null) {
                            id = 2131362779;
                            LinearLayout weatherBackground = ViewBindings.findChildViewById(root, id);
                            if (weatherBackground != null) {
                                id = 2131362957;
                                RecyclerView rvDayList = ViewBindings.findChildViewById(root, id);
                                if (rvDayList != null) {
                                    id = 2131362958;
                                    RecyclerView rvIndices = ViewBindings.findChildViewById(root, id);
                                    if (rvIndices != null) {
                                        id = 2131363133;
                                        TextView tv15dTitle = ViewBindings.findChildViewById(root, id);
                                        if (tv15dTitle != null) {
                                            id = 2131363136;
                                            TextView tvAirInfo = ViewBindings.findChildViewById(root, id);
                                            if (tvAirInfo != null) {
                                                id = 2131363148;
                                                TextView tvCity = ViewBindings.findChildViewById(root, id);
                                                if (tvCity != null) {
                                                    id = 2131363163;
                                                    TextView tvFeelValue = ViewBindings.findChildViewById(root, id);
                                                    if (tvFeelValue != null) {
                                                        id = 2131363171;
                                                        TextView tvHumidityValue = ViewBindings.findChildViewById(root, id);
                                                        if (tvHumidityValue != null) {
                                                            id = 2131363182;
                                                            TextView tvMaxTemp = ViewBindings.findChildViewById(root, id);
                                                            if (tvMaxTemp != null) {
                                                                id = 2131363184;
                                                                TextView tvMinTemp = ViewBindings.findChildViewById(root, id);
                                                                if (tvMinTemp != null) {
                                                                    id = 2131363192;
                                                                    TextView tvSunrise = ViewBindings.findChildViewById(root, id);
                                                                    if (tvSunrise != null) {
                                                                        id = 2131363198;
                                                                        TextView tvSunset = ViewBindings.findChildViewById(root, id);
                                                                        if (tvSunset != null) {
                                                                            id = 2131363199;
                                                                            TextView tvTemp = ViewBindings.findChildViewById(root, id);
                                                                            if (tvTemp != null) {
                                                                                id = 2131363200;
                                                                                TextView tvTodayTemp = ViewBindings.findChildViewById(root, id);
                                                                                if (tvTodayTemp != null) {
                                                                                    id = 2131363209;
                                                                                    TextView tvTodayWeather = ViewBindings.findChildViewById(root, id);
                                                                                    if (tvTodayWeather != null) {
                                                                                        id = 2131363210;
                                                                                        TextView tvTomorrowTemp = ViewBindings.findChildViewById(root, id);
                                                                                        if (tvTomorrowTemp != null) {
                                                                                            id = 2131363211;
                                                                                            TextView tvTomorrowWeather = ViewBindings.findChildViewById(root, id);
                                                                                            if (tvTomorrowWeather != null) {
                                                                                                id = 2131363212;
                                                                                                TextView tvWeatherText = ViewBindings.findChildViewById(root, id);
                                                                                                if (tvWeatherText != null) {
                                                                                                    id = 2131363220;
                                                                                                    TextView tvWind = ViewBindings.findChildViewById(root, id);
                                                                                                    if (tvWind != null) {
                                                                                                        id = 2131363225;
                                                                                                        TwentyFourHourView twentyFourHourView = ViewBindings.findChildViewById(root, id);
                                                                                                        if (twentyFourHourView != null) {
                                                                                                            // The root is cast to NestedScrollView, so the
                                                                                                            // layout's top element must be one.
                                                                                                            this.binding = new FragmentWeatherBinding((NestedScrollView) root, indexScrollView, btnBack, btnRefresh, ivTodayIcon, ivTomorrowIcon, weatherBackground, rvDayList, rvIndices, tv15dTitle, tvAirInfo, tvCity, tvFeelValue, tvHumidityValue, tvMaxTemp, tvMinTemp, tvSunrise, tvSunset, tvTemp, tvTodayTemp, tvTodayWeather, tvTomorrowTemp, tvTomorrowWeather, tvWeatherText, tvWind, twentyFourHourView);
                                                                                                            tv15dTitle.setText("15天预报");
                                                                                                            // One listener class serves three views, told apart
                                                                                                            // by the int passed in: 0 for back, 1 for refresh, 2
                                                                                                            // for the city label.
                                                                                                            this.binding.btnBack.setOnClickListener(new WeatherClickListener(this, 0));
                                                                                                            this.binding.btnRefresh.setOnClickListener(new WeatherClickListener(this, 1));
                                                                                                            // The launcher is stored so other code can start an
                                                                                                            // activity with it; results go to a ResultHandler
                                                                                                            // built with this fragment.
                                                                                                            this.activityLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ResultHandler(1, this));
                                                                                                            this.binding.tvCity.setOnClickListener(new WeatherClickListener(this, 2));
                                                                                                            this.indicesAdapter = new WeatherIndicesAdapter();
                                                                                                            // Indices are laid out four per row.
                                                                                                            this.binding.rvIndices.setLayoutManager(new GridLayoutManager(requireContext(), 4));
                                                                                                            this.binding.rvIndices.setAdapter(this.indicesAdapter);
                                                                                                            this.dayAdapter = new WeatherDayAdapter();
                                                                                                            // The daily forecast scrolls sideways.
                                                                                                            this.binding.rvDayList.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false));
                                                                                                            this.binding.rvDayList.setAdapter(this.dayAdapter);
                                                                                                            // Read after the adapters are ready and before
                                                                                                            // onResume calls loadData, so the first load uses
                                                                                                            // the saved city; the defaults apply when nothing
                                                                                                            // has been saved.
                                                                                                            this.cityName = PreferenceStore.prefs.getString("SP_LAST_SELECT_CITY", "北京市");
                                                                                                            this.cityId = PreferenceStore.prefs.getString("SP_LAST_SELECT_CITY_ID", "101010100");
                                                                                                            return this.binding.getRoot();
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
        }
        // Only reached when a lookup above returned null; getResourceName turns the failing id
        // into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public final void onDestroyView() {
        // Cleared before super so the view objects are not kept past this point; any later update
        // call would dereference a null binding.
        this.binding = null;
        super.onDestroyView();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // With false, a resume requests data only if no daily forecast is cached; otherwise it
        // redraws what App.instance holds.
        loadData(false);
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Paired with unregister in onStop, so the onMessageEvent handlers below are only wired up
        // between onStart and onStop, while binding is set.
        EventBus.getDefault().register(this);
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Unregistering here stops the handlers from running after the fragment stops.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(IndicesBean indicesBean) {
        // The bean is cached before the null check, so a null event also clears the cached
        // indices, and a later loadData then draws nothing for them.
        App.instance.indices = indicesBean;
        if (indicesBean == null || indicesBean.getDailyList() == null) {
            return;
        }
        List<IndicesBean.DailyBean> dailyList = indicesBean.getDailyList();
        this.indicesAdapter.submitList(dailyList);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(AirNowBean airNowBean) {
        // Stored first so that updateAir reads the new bean from App.instance.
        App.instance.airNow = airNowBean;
        updateAir();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WeatherDailyBean weatherDailyBean) {
        // Caching the daily bean also stops later loadData(false) calls from requesting again.
        App.instance.dailyWeather = weatherDailyBean;
        updateDaily();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WeatherHourlyBean weatherHourlyBean) {
        // updateHourly reads the bean back from App.instance, so it must be stored before the
        // call.
        App.instance.hourlyWeather = weatherHourlyBean;
        updateHourly();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WeatherNowBean weatherNowBean) {
        // Only the current block and background are redrawn; sunsetTime still comes from the last
        // updateDaily.
        App.instance.nowWeather = weatherNowBean;
        updateNow();
    }
}
