package com.veldevia.sustream.fragment;

import result.ResultHandler;

import app.handler.WeatherClickListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.permission.CommonUtils;
import app.permission.PreferenceStore;
import app.permission.ThreadConstants;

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

import util.NumberUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import org.greenrobot.eventbus.ThreadMode;

@SuppressLint("SetTextI18n")
public class WeatherFragment extends BaseFragment {

    public String cityName = "北京";

    public String cityId = "101010100";

    public static WeatherFragment instance;
    public FragmentWeatherBinding binding;
    public WeatherIndicesAdapter indicesAdapter;
    public ActivityResultLauncher<Intent> activityLauncher;
    public String sunsetTime = "18:00";
    public WeatherDayAdapter dayAdapter;
    public String dayText = "";
    public String nextDayText = "";
    public String dayAirCategory = "";
    public String nextDayAirCategory = "";

    /**
     * Draws the screen from the data cached on App.instance. Requests go out only when no daily
     * forecast is cached or isRefresh is true. That one check gates all four requests, so cached
     * hourly, indices or air data are not refetched on their own. Whatever is already cached is
     * drawn at once, even while requests are pending.
     */
    public final void loadData(boolean isRefresh) {
        binding.tvCity.setText(cityName);
        CommonUtils.logDebug("initData=" + isRefresh);
        if (App.instance.dailyWeather == null || isRefresh) {
            CommonUtils.logInfo("天气数据为空，请求天气数据");
            String cityId = this.cityId;
            CommonUtils.logDebug("getWeather15Day=" + cityId);
            QWeather.getWeather15D(App.instance, cityId, Lang.ZH_HANS, Unit.METRIC, new DailyWeatherCallback());
            WeatherRefresher.refresh(this.cityId);
            String cityId2 = this.cityId;
            CommonUtils.logDebug("getWeather24H=" + cityId2);
            new CountDownLatch(1);
            QWeather.getWeather24Hourly(App.instance, cityId2, Lang.ZH_HANS, Unit.METRIC, new HourlyWeatherCallback());
            String cityId3 = this.cityId;
            CommonUtils.logDebug("getIndicesDay=" + cityId3);
            // Indices requested for the current day. The grid shows them in the order the response
            // lists them.
            ArrayList arrayList = new ArrayList();
            arrayList.add(IndicesType.SPT);
            arrayList.add(IndicesType.FIS);
            arrayList.add(IndicesType.FLU);
            arrayList.add(IndicesType.CW);
            arrayList.add(IndicesType.AG);
            arrayList.add(IndicesType.MU);
            arrayList.add(IndicesType.DRSG);
            arrayList.add(IndicesType.UV);
            QWeather.getIndices1D(App.instance, cityId3, Lang.ZH_HANS, arrayList, new IndicesCallback());
            String cityId4 = this.cityId;
            CommonUtils.logDebug("getAirNow=" + cityId4);
            QWeather.getAirNow(App.instance, cityId4, Lang.ZH_HANS, new AirNowCallback());
        }
        // updateDaily must run before updateNow: it sets sunsetTime, which updateNow reads to pick
        // a day or night background. Until daily data exists, the "18:00" default is used.
        updateDaily();
        updateNow();
        updateHourly();
        IndicesBean indicesBean = App.instance.indices;
        if (indicesBean != null && indicesBean.getDailyList() != null) {
            List<IndicesBean.DailyBean> dailyList = indicesBean.getDailyList();
            this.indicesAdapter.submitList(dailyList);
        }
        // Runs after updateDaily. Both methods join the day text and air category, so the labels
        // come out the same whichever data arrives first.
        updateAir();
    }

    /**
     * Fills the today and tomorrow cards from entries 0 and 1 and hands the whole list to the
     * horizontal day list. With a single entry, nextDayText keeps its earlier value.
     */
    public final void updateDaily() {
        WeatherDailyBean weatherDailyBean = App.instance.dailyWeather;
        if (weatherDailyBean != null && weatherDailyBean.getDaily() != null) {
            for (int i = 0; i < weatherDailyBean.getDaily().size(); i++) {
                WeatherDailyBean.DailyBean dailyBean = weatherDailyBean.getDaily().get(i);
                if (i == 0) {
                    // Shown as min then max, e.g. min 3 and max 12 give "3°~12°".
                    this.binding.tvTodayTemp.setText(dailyBean.getTempMin() + "°~" + dailyBean.getTempMax() + "°");
                    FragmentWeatherBinding fragmentWeatherBinding = this.binding;
                    fragmentWeatherBinding.ivTodayIcon.setImageResource(NumberUtil.getWeatherIcon(dailyBean.getIconDay()));
                    this.dayText = dailyBean.getTextDay();
                    this.binding.tvSunrise.setText(dailyBean.getSunrise());
                    this.binding.tvSunset.setText(dailyBean.getSunset());
                    // Kept for updateNow's day/night check. It is split on ":" there, so it must
                    // stay in "HH:mm" form.
                    this.sunsetTime = dailyBean.getSunset();
                } else if (i == 1) {
                    this.binding.tvTomorrowTemp.setText(dailyBean.getTempMin() + "°~" + dailyBean.getTempMax() + "°");
                    FragmentWeatherBinding fragmentWeatherBinding2 = this.binding;
                    fragmentWeatherBinding2.ivTomorrowIcon.setImageResource(NumberUtil.getWeatherIcon(dailyBean.getIconDay()));
                    this.nextDayText = dailyBean.getTextDay();
                }
            }
            TextView textView = this.binding.tvTodayWeather;
            String str = this.dayText;
            // Adds the air category only if one has arrived, so the label reads "<day
            // text>丨<category>" or just the day text.
            if (!CommonUtils.isEmptyText(this.dayAirCategory)) {
                str = this.dayText + "丨" + this.dayAirCategory;
            }
            textView.setText(str);
            TextView textView2 = this.binding.tvTomorrowWeather;
            String str2 = this.nextDayText;
            if (!CommonUtils.isEmptyText(this.nextDayAirCategory)) {
                str2 = this.nextDayText + "丨" + this.nextDayAirCategory;
            }
            textView2.setText(str2);
            this.dayAdapter.submitList(weatherDailyBean.getDaily());
        }
    }

    /**
     * Builds the 24-hour chart and the max/min labels from the hourly list. Icon and temp must be
     * integer strings, or parseInt throws NumberFormatException.
     */
    public final void updateHourly() {
        WeatherHourlyBean weatherHourlyBean = App.instance.hourlyWeather;
        int i = 0;
        if (weatherHourlyBean == null || weatherHourlyBean.getHourly() == null) {
            return;
        }
        List<WeatherHourlyBean.HourlyBean> hourly = weatherHourlyBean.getHourly();
        ArrayList arrayList = new ArrayList();
        // Starting values for the running min/max. Each real hourly reading replaces them through
        // Math.min/Math.max.
        int minTemp = 99;
        int maxTemp = Integer.MIN_VALUE;
        while (true) {
            int position = i;
            if (position >= hourly.size()) {
                break;
            }
            WeatherHourlyBean.HourlyBean hourlyBean = hourly.get(position);
            // substring(11, 16) takes the HH:mm part of a "yyyy-MM-ddTHH:mm..." time. A string
            // shorter than 16 characters throws StringIndexOutOfBoundsException.
            arrayList.add(new Weather(Integer.parseInt(hourlyBean.getIcon()), Integer.parseInt(hourlyBean.getTemp()), hourlyBean.getText(), hourlyBean.getFxTime().substring(11, 16), hourlyBean.getWindScale() + "级", new Point()));
            maxTemp = Math.max(maxTemp, Integer.parseInt(hourlyBean.getTemp()));
            minTemp = Math.min(minTemp, Integer.parseInt(hourlyBean.getTemp()));
            i = position + 1;
        }
        TextView textView = this.binding.tvMaxTemp;
        textView.setText(maxTemp + "℃");
        TextView textView2 = this.binding.tvMinTemp;
        textView2.setText(minTemp + "℃");
        // Links the scroll view to the chart before the chart receives its data.
        this.binding.indexScrollView.setTwentyFourHourView(this.binding.twentyFourHourView);
        this.binding.twentyFourHourView.setData(arrayList);
    }

    /**
     * Shows "<aqi>-<category>", e.g. "42-<category>". The current reading's category is used for
     * both today and tomorrow. If no day text has arrived yet, the label shows the category alone.
     */
    public final void updateAir() {
        AirNowBean airNowBean = App.instance.airNow;
        if (airNowBean == null || airNowBean.getNow() == null) {
            return;
        }
        TextView textView = this.binding.tvAirInfo;
        textView.setText(airNowBean.getNow().getAqi() + "-" + airNowBean.getNow().getCategory());
        this.dayAirCategory = airNowBean.getNow().getCategory();
        this.nextDayAirCategory = airNowBean.getNow().getCategory();
        this.binding.tvTodayWeather.setText(CommonUtils.isEmptyText(this.dayText) ? this.dayAirCategory : this.dayText + "丨" + this.dayAirCategory);
        this.binding.tvTomorrowWeather.setText(CommonUtils.isEmptyText(this.nextDayText) ? this.nextDayAirCategory : this.nextDayText + "丨" + this.nextDayAirCategory);
    }

    /**
     * Shows current conditions and picks the background by weather text and day/night.
     */
    public final void updateNow() {
        int backgroundRes;
        WeatherNowBean weatherNowBean = App.instance.nowWeather;
        if (weatherNowBean == null || weatherNowBean.getNow() == null) {
            return;
        }
        this.binding.tvTemp.setText(weatherNowBean.getNow().getTemp());
        this.binding.tvWeatherText.setText(weatherNowBean.getNow().getText());
        TextView textView = this.binding.tvFeelValue;
        textView.setText(weatherNowBean.getNow().getFeelsLike() + "°");
        this.binding.tvWind.setText(weatherNowBean.getNow().getWindDir() + weatherNowBean.getNow().getWindScale() + "级");
        this.binding.tvHumidityValue.setText(weatherNowBean.getNow().getHumidity() + "%");
        String str = this.sunsetTime;
        String text = weatherNowBean.getNow().getText();
        // Read here but not used below.
        int defaultIndex = ThreadConstants.defaultIndex;
        String[] split = str.split(":");
        int parseInt = Integer.parseInt(split[0]);
        int parseInt2 = Integer.parseInt(split[1]);
        Calendar calendar = Calendar.getInstance();
        // Calendar fields 11 and 12 are HOUR_OF_DAY and MINUTE. Only sunset is compared, so any
        // time before it counts as day, early morning included. With sunset "18:30", 18:29 is day
        // and 18:30 is night.
        int hour = calendar.get(11);
        int minute = calendar.get(12);
        // Night once the current time has reached today's sunset
        boolean isNight = !(hour < parseInt || hour == parseInt && minute < parseInt2);
        CommonUtils.logDebug("weatherName=" + text + str);
        // The first match wins. Text that contains both 云 and 雨 takes the 云 background. Text
        // matching none of the five characters falls to the last pair.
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
        this.binding.weatherBackground.setBackgroundResource(backgroundRes);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Each required child view is looked up in turn. id always holds the last one tried, so
        // the exception at the end names the first missing view.
        View inflate = layoutInflater.inflate(2131558480, viewGroup, false);
        int id = 2131362103;
        Index24HorizontalScrollView barViewFit = (Index24HorizontalScrollView) ViewBindings.findChildViewById(inflate, id);
        if (barViewFit != null) {
            id = 2131362112;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, id);
            if (imageView != null) {
                id = 2131362123;
                ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(inflate, id);
                if (imageView2 != null) {
                    id = 2131362124;
                    ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(inflate, id);
                    if (imageView3 != null) {
                        id = 2131362125;
                        ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(inflate, id);
                        if (imageView4 != null) {
                            id = 2131362779;
                            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, id);
                            if (linearLayout != null) {
                                id = 2131362957;
                                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, id);
                                if (recyclerView != null) {
                                    id = 2131362958;
                                    RecyclerView recyclerView2 = (RecyclerView) ViewBindings.findChildViewById(inflate, id);
                                    if (recyclerView2 != null) {
                                        id = 2131363133;
                                        TextView textView = (TextView) ViewBindings.findChildViewById(inflate, id);
                                        if (textView != null) {
                                            id = 2131363136;
                                            TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, id);
                                            if (textView2 != null) {
                                                id = 2131363148;
                                                TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, id);
                                                if (textView3 != null) {
                                                    id = 2131363163;
                                                    TextView textView4 = (TextView) ViewBindings.findChildViewById(inflate, id);
                                                    if (textView4 != null) {
                                                        id = 2131363171;
                                                        TextView textView5 = (TextView) ViewBindings.findChildViewById(inflate, id);
                                                        if (textView5 != null) {
                                                            id = 2131363182;
                                                            TextView textView6 = (TextView) ViewBindings.findChildViewById(inflate, id);
                                                            if (textView6 != null) {
                                                                id = 2131363184;
                                                                TextView textView7 = (TextView) ViewBindings.findChildViewById(inflate, id);
                                                                if (textView7 != null) {
                                                                    id = 2131363192;
                                                                    TextView textView8 = (TextView) ViewBindings.findChildViewById(inflate, id);
                                                                    if (textView8 != null) {
                                                                        id = 2131363198;
                                                                        TextView textView9 = (TextView) ViewBindings.findChildViewById(inflate, id);
                                                                        if (textView9 != null) {
                                                                            id = 2131363199;
                                                                            TextView textView10 = (TextView) ViewBindings.findChildViewById(inflate, id);
                                                                            if (textView10 != null) {
                                                                                id = 2131363200;
                                                                                TextView textView11 = (TextView) ViewBindings.findChildViewById(inflate, id);
                                                                                if (textView11 != null) {
                                                                                    id = 2131363209;
                                                                                    TextView textView12 = (TextView) ViewBindings.findChildViewById(inflate, id);
                                                                                    if (textView12 != null) {
                                                                                        id = 2131363210;
                                                                                        TextView textView13 = (TextView) ViewBindings.findChildViewById(inflate, id);
                                                                                        if (textView13 != null) {
                                                                                            id = 2131363211;
                                                                                            TextView textView14 = (TextView) ViewBindings.findChildViewById(inflate, id);
                                                                                            if (textView14 != null) {
                                                                                                id = 2131363212;
                                                                                                TextView textView15 = (TextView) ViewBindings.findChildViewById(inflate, id);
                                                                                                if (textView15 != null) {
                                                                                                    id = 2131363220;
                                                                                                    TextView textView16 = (TextView) ViewBindings.findChildViewById(inflate, id);
                                                                                                    if (textView16 != null) {
                                                                                                        id = 2131363225;
                                                                                                        TwentyFourHourView twentyFourHourView = (TwentyFourHourView) ViewBindings.findChildViewById(inflate, id);
                                                                                                        if (twentyFourHourView != null) {
                                                                                                            // The root is cast to NestedScrollView, so the
                                                                                                            // layout's root must be one.
                                                                                                            this.binding = new FragmentWeatherBinding((NestedScrollView) inflate, barViewFit, imageView, imageView2, imageView3, imageView4, linearLayout, recyclerView, recyclerView2, textView, textView2, textView3, textView4, textView5, textView6, textView7, textView8, textView9, textView10, textView11, textView12, textView13, textView14, textView15, textView16, twentyFourHourView);
                                                                                                            textView.setText("15天预报");
                                                                                                            this.binding.btnBack.setOnClickListener(new WeatherClickListener(this, 0));
                                                                                                            this.binding.btnRefresh.setOnClickListener(new WeatherClickListener(this, 1));
                                                                                                            // Registered here, before onStart, because the
                                                                                                            // activity-result API requires registration before
                                                                                                            // the STARTED state. Otherwise it throws
                                                                                                            // IllegalStateException.
                                                                                                            this.activityLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ResultHandler(1, this));
                                                                                                            this.binding.tvCity.setOnClickListener(new WeatherClickListener(this, 2));
                                                                                                            this.indicesAdapter = new WeatherIndicesAdapter();
                                                                                                            RecyclerView recyclerView3 = this.binding.rvIndices;
                                                                                                            // Four indices per row.
                                                                                                            recyclerView3.setLayoutManager(new GridLayoutManager(requireContext(), 4));
                                                                                                            this.binding.rvIndices.setAdapter(this.indicesAdapter);
                                                                                                            this.dayAdapter = new WeatherDayAdapter();
                                                                                                            RecyclerView recyclerView4 = this.binding.rvDayList;
                                                                                                            // Orientation 0 is horizontal, so the daily forecast
                                                                                                            // scrolls sideways.
                                                                                                            recyclerView4.setLayoutManager(new LinearLayoutManager(requireContext(), 0, false));
                                                                                                            this.binding.rvDayList.setAdapter(this.dayAdapter);
                                                                                                            // Read after the views are set up but before
                                                                                                            // onResume, so the first loadData uses the last
                                                                                                            // selected city. The default name here, "北京市",
                                                                                                            // differs from the field's initial "北京". Both
                                                                                                            // default ids are the same.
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
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public final void onDestroyView() {
        // Cleared so the view tree is not held past its lifetime. update* methods dereference
        // binding, so they must not run after this point.
        this.binding = null;
        super.onDestroyView();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // false reuses any cached daily data. A forced reload needs loadData(true).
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
        EventBus.getDefault().unregister(this);
    }

    /**
     * Handlers run on the main thread (ThreadMode.MAIN) because they touch views. Each one stores
     * its result on App.instance before drawing, so a later loadData can redraw from the cache
     * without a new request.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(IndicesBean indicesBean) {
        // Stored even when null or empty. The early return only skips the redraw.
        App.instance.indices = indicesBean;
        if (indicesBean == null || indicesBean.getDailyList() == null) {
            return;
        }
        List<IndicesBean.DailyBean> dailyList = indicesBean.getDailyList();
        this.indicesAdapter.submitList(dailyList);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(AirNowBean airNowBean) {
        // updateAir also rewrites the today/tomorrow labels, combining the category with any day
        // text already shown.
        App.instance.airNow = airNowBean;
        updateAir();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WeatherDailyBean weatherDailyBean) {
        // Refreshes sunsetTime too. The background chosen by updateNow only follows the new sunset
        // on the next updateNow call.
        App.instance.dailyWeather = weatherDailyBean;
        updateDaily();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WeatherHourlyBean weatherHourlyBean) {
        App.instance.hourlyWeather = weatherHourlyBean;
        updateHourly();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WeatherNowBean weatherNowBean) {
        App.instance.nowWeather = weatherNowBean;
        updateNow();
    }
}
