/*
 * Requests grid weather (current, hourly, daily) and minutely precipitation, and parses each reply
 * into a bean for the caller's listener. Each public method queues a task with runWithDomains. The
 * task signs a parameter map and sends it through the shared HttpClient, then splits the first
 * string of the reply into lines. The first line sets the response code, and later lines are
 * picked out by a leading tag such as B, N, H, F, P, RS, RL or S. Inside tagged lines, each field
 * is a three-digit hexadecimal length followed by that many characters, read in a fixed order onto
 * bean setters. Only OK and NO_DATA codes reach onSuccess.
 */
package com.qweather.sdk.request;

import android.content.Context;
import android.text.TextUtils;

import com.qweather.sdk.bean.Basic;
import com.qweather.sdk.bean.Refer;
import com.qweather.sdk.bean.base.Code;
import com.qweather.sdk.bean.base.Lang;
import com.qweather.sdk.bean.base.Unit;
import com.qweather.sdk.bean.grid.GridMinutelyBean;
import com.qweather.sdk.bean.grid.GridWeatherDailyBean;
import com.qweather.sdk.bean.grid.GridWeatherHourlyBean;
import com.qweather.sdk.bean.grid.GridWeatherNowBean;
import com.qweather.sdk.http.HttpClient;
import com.qweather.sdk.view.QWeather;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * Fetches grid weather (current, hourly, daily) and minutely precipitation, then turns the tagged
 * text body into beans. Each call returns at once: the work runs as a task passed to runWithDomains, and
 * results arrive only through the listener.
 */
public class GridWeatherRequest extends DomainManager {

    /**
     * Passes the context straight to DomainManager. This class keeps no fields of its own, so
     * every call builds its own map, beans and lists.
     */
    public GridWeatherRequest(Context context) {
        super(context);
    }

    /**
     * Get current weather by grid location
     * @param location grid location
     * @param lang Multilingual
     * @param unit International unit, default metric
     * @param listener Data return callback
     */
    public void fetchGridWeatherNow(final String location,
                             final Lang lang,
                             final Unit unit,
                             final QWeather.OnResultGridWeatherNowListener listener){
        // The request is built inside the task, not here, so the URL uses whatever getSdkBaseUrl
        // returns when execute runs. The arguments are final so the anonymous task can capture
        // them.
        runWithDomains(new ApiTask() {
            @Override
            public void execute() {
                // Each call gets a fresh map. Location is put as given, while lang and unit are
                // added only when non-null, so they are left out of the request entirely instead
                // of being sent empty.
                HashMap<String, String> params = new HashMap<>();
                params.put("location", location);
                if (lang != null){
                    params.put("lang", lang.getCode());
                }
                if (unit != null){
                    params.put("unit", unit.getCode());
                }
                // gzip=y goes with every request in this class. The callback still receives the
                // body as a list of strings, and only its first element is parsed.
                params.put("gzip", "y");
                // Signing must come after every put: any parameter added after this call would not
                // pass through signParams.
                signParams(params);

                // No slash is inserted here; the path is joined directly to whatever getSdkBaseUrl
                // returns.
                String url =  getSdkBaseUrl() + "grid-weather/now";
                // Success is decided from the code line, not from transport alone, so a delivered
                // body can still end in listener.onError.
                HttpClient.getInstance().request(url, params, new ResponseCallback<String>() {
                    @Override
                    public void onSuccess(List<String> gzipData) {
                        // When the list is null or empty, nothing is parsed and neither listener
                        // method is called.
                        if (gzipData != null && gzipData.size() > 0){
                            // The reply is handled line by line: first the code line, then tagged
                            // lines such as B, N, RS and RL, each checked on its own by the tag
                            // tests below.
                            String [] dataArrays = gzipData.get(0).split("\n");

                            // The bean, its NowBean, the Basic and both Refer lists are built up
                            // across all lines and attached only after the loop. If a tag repeats,
                            // later B or N lines overwrite earlier fields, while RS and RL lines
                            // append.
                            GridWeatherNowBean gridWeatherNowBean = new GridWeatherNowBean();
                            GridWeatherNowBean.NowBean nowBean = new GridWeatherNowBean.NowBean();
                            Basic basic = new Basic();
                            ArrayList<String> sources = new ArrayList<>();
                            ArrayList<String> license = new ArrayList<>();
                            // Each line is read once, top to bottom. A line that matches none of
                            // the tags is ignored, except that the first line sets the code in any
                            // case.
                            for (int i = 0; i < dataArrays.length; i++) {
                                String data = dataArrays[i];

                                // Only the first line sets the code, through Code.toEnum. That
                                // line then still goes through the tag checks below like any other
                                // line.
                                if (i == 0) {
                                    gridWeatherNowBean.setCode(Code.toEnum(data));
                                }


                                // A B line carries two length-prefixed fields after the tag:
                                // update time, then link.
                                if (data.startsWith("B")){
                                    data = data.substring(1);

                                    // Fields are consumed from the front. Each pass reads one
                                    // field, then cuts it off, so the next pass starts at the next
                                    // length prefix.
                                    for (int j = 0; j < 2; j++) {
                                        // Once the text runs out it is replaced with 000, a
                                        // zero-length field. Any fields still expected then come
                                        // out null instead of failing on a short string.
                                        if (TextUtils.isEmpty(data)) {
                                            data = "000";
                                        }

                                        // Each field starts with its length, given in the first three characters
                                        int length = Integer.parseInt(data, 0, 3, 16);
                                        // The prefix is read as hexadecimal, so 00A means 10
                                        // characters and 01A means 26. Three digits cap a field at
                                        // FFF, which is 4095 characters.
                                        String temp = "";
                                        // A zero length skips the substring and leaves temp empty.
                                        // Example: data 00512345003abc gives length 5 and temp
                                        // 12345.
                                        if (length > 0) {
                                            temp = data.substring(3, length + 3);
                                        }
                                        // Empty values are stored as null, so a 000 field and a
                                        // field missing from the end look the same to the bean.
                                        if (TextUtils.isEmpty(temp)) {
                                            temp = null;
                                        }
                                        // Cuts the prefix and the value off together. In the
                                        // example, data becomes 003abc for the second pass, which
                                        // reads abc and leaves data empty. A length larger than
                                        // the text left makes substring throw
                                        // StringIndexOutOfBoundsException.
                                        data = data.substring(length + 3);

                                        // The pass index alone decides which setter gets the
                                        // value, so the field order in the line must match these
                                        // cases exactly.
                                        switch (j) {
                                            case 0:
                                                basic.setUpdateTime(temp); break;
                                            case 1:
                                                basic.setFxLink(temp); break;
                                        }
                                    }
                                }

                                // An N line holds the current-condition fields in the order of the
                                // switch below, read with the same prefix scheme as the B line.
                                if (data.startsWith("N")){
                                    data = data.substring(1);

                                    // Exactly 14 passes are made. Characters left after the
                                    // fourteenth field are ignored, and fields missing at the end
                                    // become null.
                                    for (int j = 0; j < 14; j++) {
                                        if (TextUtils.isEmpty(data)) {
                                            data = "000";
                                        }

                                        int length = Integer.parseInt(data, 0, 3, 16);
                                        String temp = "";
                                        if (length > 0) {
                                            temp = data.substring(3, length + 3);
                                        }
                                        if (TextUtils.isEmpty(temp)) {
                                            temp = null;
                                        }
                                        data = data.substring(length + 3);

                                        switch (j) {
                                            case 0:
                                                nowBean.setObsTime(temp); break;
                                            case 1:
                                                nowBean.setTemp(temp); break;
                                            case 2:
                                                nowBean.setIcon(temp); break;
                                            case 3:
                                                nowBean.setText(temp); break;
                                            case 4:
                                                nowBean.setWindDir(temp); break;
                                            case 5:
                                                nowBean.setWindScale(temp); break;
                                            case 6:
                                                nowBean.setHumidity(temp); break;
                                            case 7:
                                                nowBean.setPrecip(temp); break;
                                            case 8:
                                                nowBean.setPressure(temp); break;
                                            case 9:
                                                nowBean.setFeelsLike(temp); break;
                                            case 10:
                                                nowBean.setWind360(temp); break;
                                            case 11:
                                                nowBean.setWindSpeed(temp); break;
                                            case 12:
                                                nowBean.setCloud(temp); break;
                                            case 13:
                                                nowBean.setDew(temp); break;
                                        }
                                    }
                                }

                                // RS and RL lines are lists split on the pipe character: RSa|b
                                // adds a and b to sources. String.split drops trailing empty
                                // strings, so RSa| adds only a, while a bare RS adds one empty
                                // string.
                                if (data.startsWith("RS")) {
                                    data = data.substring(2);
                                    Collections.addAll(sources, data.split("\\|"));
                                }
                                // Unlike the "RS" branch, the line keeps its tag here; only the
                                // split skips it.
                                if (data.startsWith("RL")) {
                                    // RLx|y adds x and y to license; this list is kept apart from
                                    // sources until both go into the Refer.
                                    Collections.addAll(license, data.substring(2).split("\\|"));
                                }
                            }

                            // Parts are attached even when their fields stayed null. With no N
                            // line in the reply, for example, the listener gets a NowBean whose
                            // fields are all null.
                            gridWeatherNowBean.setNow(nowBean);
                            gridWeatherNowBean.setBasic(basic);

                            // The Refer wraps the two lists collected from all RS and RL lines, in
                            // the order those lines appeared.
                            Refer refer = new Refer();
                            refer.setSourcesList(sources);
                            refer.setLicenseList(license);

                            gridWeatherNowBean.setRefer(refer);

                            // Without a listener, the parsed bean is simply dropped.
                            if (listener != null){
                                // Only OK and NO_DATA reach onSuccess. Every other code becomes a
                                // RuntimeException whose message ends with that code.
                                if (gridWeatherNowBean.getCode() == Code.OK || gridWeatherNowBean.getCode() == Code.NO_DATA){
                                    listener.onSuccess(gridWeatherNowBean);
                                }else {
                                    listener.onError(new RuntimeException("Grid Weather data is empty, " + gridWeatherNowBean.getCode()));
                                }
                            }
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (listener != null){
                            listener.onError(e);
                        }
                    }
                });

            }
        });
    }


    /**
     * Get weather hourly forecast for the next 24~72 hours by grid location
     * @param location grid location
     * @param lang Multilingual
     * @param unit International unit, default metric
     * @param hours forecast hours
     * @param listener Data return callback
     */
    public void fetchGridWeatherHourly(final String location,
                                final Lang lang,
                                final Unit unit,
                                final int hours,
                                final QWeather.OnResultGridWeatherHourlyListener listener){
        // Same flow as the current-weather request, but with a different endpoint and an H tag
        // that holds many records instead of one.
        runWithDomains(new ApiTask() {
            @Override
            public void execute() {
                HashMap<String, String> params = new HashMap<>();
                params.put("location", location);
                if (lang != null){
                    params.put("lang", lang.getCode());
                }
                if (unit != null){
                    params.put("unit", unit.getCode());
                }
                params.put("gzip", "y");
                signParams(params);

                // Only an hours value of exactly 72 selects the 72h path. 24, 48 or any other
                // number falls back to 24h.
                String url =  getSdkBaseUrl() + "grid-weather/24h";
                if (hours == 72){
                    url =  getSdkBaseUrl() + "grid-weather/72h";
                }

                HttpClient.getInstance().request(url, params, new ResponseCallback<String>() {
                    @Override
                    public void onSuccess(List<String> gzipData) {
                        if (gzipData != null && gzipData.size() > 0){
                            String [] dataArrays = gzipData.get(0).split("\n");

                            GridWeatherHourlyBean gridWeatherHourlyBean = new GridWeatherHourlyBean();
                            // 24 is only the starting capacity; a 72-hour reply grows the list as
                            // records are added.
                            ArrayList<GridWeatherHourlyBean.HourlyBean> hourly = new ArrayList<GridWeatherHourlyBean.HourlyBean>(24);
                            final Basic basic = new Basic();
                            ArrayList<String> sources = new ArrayList<>();
                            ArrayList<String> license = new ArrayList<>();
                            // Same line loop as in the current request: the first line gives the
                            // code, and tagged lines fill the beans.
                            for (int i = 0; i < dataArrays.length; i++) {
                                String data = dataArrays[i];

                                if (i == 0) {
                                    gridWeatherHourlyBean.setCode(Code.toEnum(data));
                                }

                                // Same two-field B layout as in the current request: update time,
                                // then link.
                                if (data.startsWith("B")){
                                    data = data.substring(1);

                                    for (int j = 0; j < 2; j++) {
                                        if (TextUtils.isEmpty(data)) {
                                            data = "000";
                                        }

                                        int length = Integer.parseInt(data, 0, 3, 16);
                                        String temp = "";
                                        if (length > 0) {
                                            temp = data.substring(3, length + 3);
                                        }
                                        if (TextUtils.isEmpty(temp)) {
                                            temp = null;
                                        }
                                        data = data.substring(length + 3);

                                        switch (j) {
                                            case 0:
                                                basic.setUpdateTime(temp); break;
                                            case 1:
                                                basic.setFxLink(temp); break;
                                        }
                                    }
                                }

                                // An H line holds all hourly records on one line, separated by
                                // pipes. Each record is its own run of length-prefixed fields.
                                if (data.startsWith("H")){
                                    data = data.substring(1);

                                    // Records are split on the pipe first, so a length prefix is
                                    // read only within its own record.
                                    String [] items = data.split("\\|");

                                    // Each record gets a fresh HourlyBean, and the list keeps
                                    // records in line order: H followed by r1|r2|r3 yields three
                                    // beans in that order.
                                    for (int k = 0; k < items.length; k++) {
                                        GridWeatherHourlyBean.HourlyBean hourlyBean = new GridWeatherHourlyBean.HourlyBean();
                                        String item = items[k];
                                        // Each record has 13 fields. A short record leaves the
                                        // trailing fields null through the 000 fallback.
                                        for (int j = 0; j < 13; j++) {
                                            if (TextUtils.isEmpty(item)) {
                                                item = "000";
                                            }

                                            int length = Integer.parseInt(item, 0, 3, 16);
                                            String temp = "";
                                            if (length > 0) {
                                                temp = item.substring(3, length + 3);
                                            }
                                            if (TextUtils.isEmpty(temp)) {
                                                temp = null;
                                            }
                                            item = item.substring(length + 3);

                                            switch (j) {
                                                case 0:
                                                    hourlyBean.setFxTime(temp); break;
                                                case 1:
                                                    hourlyBean.setTemp(temp); break;
                                                case 2:
                                                    hourlyBean.setIcon(temp); break;
                                                case 3:
                                                    hourlyBean.setText(temp); break;
                                                case 4:
                                                    hourlyBean.setWindDir(temp); break;
                                                case 5:
                                                    hourlyBean.setWindScale(temp); break;
                                                case 6:
                                                    hourlyBean.setPrecip(temp); break;
                                                case 7:
                                                    hourlyBean.setWind360(temp); break;
                                                case 8:
                                                    hourlyBean.setWindSpeed(temp); break;
                                                case 9:
                                                    hourlyBean.setHumidity(temp); break;
                                                case 10:
                                                    hourlyBean.setPressure(temp); break;
                                                case 11:
                                                    hourlyBean.setCloud(temp); break;
                                                case 12:
                                                    hourlyBean.setDew(temp); break;
                                            }
                                        }

                                        // Every split piece becomes a bean, including an empty
                                        // piece between two pipes, which ends up with all 13
                                        // fields null.
                                        hourly.add(hourlyBean);
                                    }
                                }

                                if (data.startsWith("RS")) {
                                    data = data.substring(2);
                                    Collections.addAll(sources, data.split("\\|"));
                                }
                                if (data.startsWith("RL")) {
                                    Collections.addAll(license, data.substring(2).split("\\|"));
                                }
                            }

                            // The list is set even if no H line arrived, so the bean then holds an
                            // empty list rather than null.
                            gridWeatherHourlyBean.setHourly(hourly);
                            gridWeatherHourlyBean.setBasic(basic);

                            Refer refer = new Refer();
                            refer.setSourcesList(sources);
                            refer.setLicenseList(license);

                            gridWeatherHourlyBean.setRefer(refer);

                            // Same reporting rule as the current request: OK and NO_DATA go to
                            // onSuccess, and other codes go to onError with the code in the
                            // message.
                            if (listener != null){
                                if (gridWeatherHourlyBean.getCode() == Code.OK || gridWeatherHourlyBean.getCode() == Code.NO_DATA){
                                    listener.onSuccess(gridWeatherHourlyBean);
                                }else {
                                    listener.onError(new RuntimeException("Grid Weather hourly data is empty, " + gridWeatherHourlyBean.getCode()));
                                }
                            }
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (listener != null){
                            listener.onError(e);
                        }
                    }
                });

            }
        });
    }

    /**
     * Get weather daily forecast for the next 3~7 days by grid location
     * @param location grid location
     * @param lang Multilingual
     * @param unit International unit, default metric
     * @param days forecast days
     * @param listener Data return callback
     */
    public void fetchGridWeatherDaily(final String location,
                               final Lang lang,
                               final Unit unit,
                               final int days,
                               final QWeather.OnResultGridWeatherDailyListener listener){
        // Mirrors the hourly request. Here the F tag carries one pipe-separated record per day,
        // with 19 fields in each.
        runWithDomains(new ApiTask() {
            @Override
            public void execute() {
                HashMap<String, String> params = new HashMap<>();
                params.put("location", location);
                if (lang != null){
                    params.put("lang", lang.getCode());
                }
                if (unit != null){
                    params.put("unit", unit.getCode());
                }
                params.put("gzip", "y");
                signParams(params);

                // Only days equal to 7 switches to the 7d path. Any other value, 3 or not,
                // requests 3d.
                String url =  getSdkBaseUrl() + "grid-weather/3d";
                if (days == 7){
                    url =  getSdkBaseUrl() + "grid-weather/7d";
                }

                HttpClient.getInstance().request(url, params, new ResponseCallback<String>() {
                    @Override
                    public void onSuccess(List<String> gzipData) {
                        if (gzipData != null && gzipData.size() > 0){
                            String [] dataArrays = gzipData.get(0).split("\n");

                            GridWeatherDailyBean gridWeatherDailyBean = new GridWeatherDailyBean();
                            // Capacity 7 fits the 7d range; a 3-day reply simply uses less of it.
                            ArrayList<GridWeatherDailyBean.DailyBean> daily = new ArrayList<GridWeatherDailyBean.DailyBean>(7);
                            Basic basic = new Basic();
                            ArrayList<String> sources = new ArrayList<>();
                            ArrayList<String> license = new ArrayList<>();
                            // Same line loop again: the code comes from the first line, and B, F,
                            // RS and RL lines fill their parts.
                            for (int i = 0; i < dataArrays.length; i++) {
                                String data = dataArrays[i];

                                if (i == 0) {
                                    gridWeatherDailyBean.setCode(Code.toEnum(data));
                                }

                                // Same two-field B layout: update time, then link.
                                if (data.startsWith("B")){
                                    data = data.substring(1);

                                    for (int j = 0; j < 2; j++) {
                                        if (TextUtils.isEmpty(data)) {
                                            data = "000";
                                        }

                                        int length = Integer.parseInt(data, 0, 3, 16);
                                        String temp = "";
                                        if (length > 0) {
                                            temp = data.substring(3, length + 3);
                                        }
                                        if (TextUtils.isEmpty(temp)) {
                                            temp = null;
                                        }
                                        data = data.substring(length + 3);

                                        switch (j) {
                                            case 0:
                                                basic.setUpdateTime(temp); break;
                                            case 1:
                                                basic.setFxLink(temp); break;
                                        }
                                    }
                                }

                                // Each F record is split out and parsed like an hourly record, but
                                // with the day and night field pairs listed in the switch.
                                if (data.startsWith("F")){
                                    data = data.substring(1);

                                    String [] items = data.split("\\|");

                                    for (int k = 0; k < items.length; k++) {
                                        GridWeatherDailyBean.DailyBean dailyBean = new GridWeatherDailyBean.DailyBean();
                                        String item = items[k];
                                        // 19 passes per record. Text past the nineteenth field is
                                        // not read, and missing trailing fields become null.
                                        for (int j = 0; j < 19; j++) {
                                            if (TextUtils.isEmpty(item)) {
                                                item = "000";
                                            }

                                            int length = Integer.parseInt(item, 0, 3, 16);
                                            String temp = "";
                                            if (length > 0) {
                                                temp = item.substring(3, length + 3);
                                            }
                                            if (TextUtils.isEmpty(temp)) {
                                                temp = null;
                                            }
                                            item = item.substring(length + 3);

                                            switch (j) {
                                                case 0:
                                                    dailyBean.setFxDate(temp); break;
                                                case 1:
                                                    dailyBean.setTempMax(temp); break;
                                                case 2:
                                                    dailyBean.setTempMin(temp); break;
                                                case 3:
                                                    dailyBean.setIconDay(temp); break;
                                                case 4:
                                                    dailyBean.setIconNight(temp); break;
                                                case 5:
                                                    dailyBean.setTextDay(temp); break;
                                                case 6:
                                                    dailyBean.setTextNight(temp); break;
                                                case 7:
                                                    dailyBean.setWindDirDay(temp); break;
                                                case 8:
                                                    dailyBean.setWindDirNight(temp); break;
                                                case 9:
                                                    dailyBean.setWindScaleDay(temp); break;
                                                case 10:
                                                    dailyBean.setWindScaleNight(temp); break;
                                                case 11:
                                                    dailyBean.setWind360Day(temp); break;
                                                case 12:
                                                    dailyBean.setWind360Night(temp); break;
                                                case 13:
                                                    dailyBean.setWindSpeedDay(temp); break;
                                                case 14:
                                                    dailyBean.setWindSpeedNight(temp); break;
                                                case 15:
                                                    dailyBean.setHumidity(temp); break;
                                                case 16:
                                                    dailyBean.setPrecip(temp); break;
                                                case 17:
                                                    dailyBean.setPressure(temp); break;
                                                case 18:
                                                    dailyBean.setCloud(temp); break;
                                            }
                                        }

                                        // Records are added in the order they appear on the line,
                                        // so list order follows the reply.
                                        daily.add(dailyBean);
                                    }
                                }

                                if (data.startsWith("RS")) {
                                    data = data.substring(2);
                                    Collections.addAll(sources, data.split("\\|"));
                                }
                                if (data.startsWith("RL")) {
                                    Collections.addAll(license, data.substring(2).split("\\|"));
                                }
                            }

                            // As with hourly, the list is set even when empty, and Basic keeps
                            // null fields if no B line arrived.
                            gridWeatherDailyBean.setDaily(daily);
                            gridWeatherDailyBean.setBasic(basic);

                            Refer refer = new Refer();
                            refer.setSourcesList(sources);
                            refer.setLicenseList(license);

                            gridWeatherDailyBean.setRefer(refer);

                            if (listener != null){
                                if (gridWeatherDailyBean.getCode() == Code.OK || gridWeatherDailyBean.getCode() == Code.NO_DATA){
                                    listener.onSuccess(gridWeatherDailyBean);
                                }else {
                                    listener.onError(new RuntimeException("Grid Weather daily data is empty, " + gridWeatherDailyBean.getCode()));
                                }
                            }
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (listener != null){
                            listener.onError(e);
                        }
                    }
                });

            }
        });
    }

    /**
     * Minutely precipitation by grid location
     * @param longitude Longitude coordinate
     * @param latitude Latitude coordinate
     * @param lang Multilingual
     * @param listener Data return callback
     */
    public void fetchMinutely(final double longitude,
                              final double latitude,
                              final Lang lang,
                              final QWeather.OnResultMinutelyListener listener){
        // Takes coordinates instead of a location string and sends no unit parameter. Otherwise
        // the task follows the same sign, request and parse steps.
        runWithDomains(new ApiTask() {
            @Override
            public void execute() {
                HashMap<String, String> params = new HashMap<>();
                // The location is the two doubles joined by a comma, longitude first: 116.41 and
                // 39.92 become 116.41,39.92, using Java's default double-to-string formatting.
                params.put("location", longitude + "," + latitude);
                if (lang != null){
                    params.put("lang", lang.getCode());
                }
                params.put("gzip", "y");
                signParams(params);
                // A single fixed endpoint: unlike the hourly and daily requests, there is no range
                // argument.
                String url =  getSdkBaseUrl() + "minutely/5m";
                HttpClient.getInstance().request(url, params, new ResponseCallback<String>() {
                    @Override
                    public void onSuccess(List<String> gzipData) {
                        if (gzipData != null && gzipData.size() > 0){
                            String [] dataArrays = gzipData.get(0).split("\n");
                            // One bean, Basic, Refer and three lists are shared across all lines
                            // and joined after the loop.
                            GridMinutelyBean gridMinutelyBean = new GridMinutelyBean();
                            Basic basic = new Basic();
                            Refer refer = new Refer();
                            ArrayList<String> license = new ArrayList<String>();
                            ArrayList<String> sources = new ArrayList<String>();
                            ArrayList<GridMinutelyBean.Minutely> minutely = new ArrayList<GridMinutelyBean.Minutely>();
                            for (int i = 0; i < dataArrays.length; i++) {
                                String data = dataArrays[i];

                                //Response code
                                if (i == 0){
                                    gridMinutelyBean.setCode(Code.toEnum(data));
                                }

                                // Same two-field B layout: update time, then link.
                                if (data.startsWith("B")){
                                    data = data.substring(1);
                                    for (int j = 0; j < 2; j++) {
                                        if (TextUtils.isEmpty(data)) {
                                            data = "000";
                                        }
                                        int length = Integer.parseInt(data, 0, 3, 16);
                                        String temp = "";
                                        if (length > 0) {
                                            temp = data.substring(3, length + 3);
                                        }

                                        if (TextUtils.isEmpty(temp)) {
                                            temp = null;
                                        }
                                        data = data.substring(length + 3);

                                        switch (j) {
                                            case 0:
                                                basic.setUpdateTime(temp); break;
                                            case 1:
                                                basic.setFxLink(temp); break;
                                        }
                                    }
                                }

                                // A P line holds pipe-separated minute records, each with three
                                // length-prefixed fields: time, precipitation and type.
                                if (data.startsWith("P")){
                                    data = data.substring(1);
                                    String [] values = data.split("\\|");
                                    for (int j = 0; j < values.length; j++) {
                                        GridMinutelyBean.Minutely m = new GridMinutelyBean.Minutely();
                                        String value = values[j];
                                        // Example record 005abcde001x000 gives time abcde,
                                        // precipitation x, and a null type from the zero-length
                                        // third field.
                                        for (int k = 0; k < 3; ++k) {
                                            if (TextUtils.isEmpty(value)) {
                                                value = "000";
                                            }

                                            int length = Integer.parseInt(value, 0, 3, 16);
                                            String temp = "";
                                            if (length > 0) {
                                                temp = value.substring(3, length + 3);
                                            }

                                            if (TextUtils.isEmpty(temp)) {
                                                temp = null;
                                            }
                                            value = value.substring(length + 3);

                                            switch (k) {
                                                case 0:
                                                    m.setFxTime(temp); break;
                                                case 1:
                                                    m.setPrecip(temp); break;
                                                case 2:
                                                    m.setType(temp); break;
                                            }
                                        }
                                        // Each record is added even when all three of its fields
                                        // are null.
                                        minutely.add(m);
                                    }
                                }

                                // Sources and license are handled the same way here: the
                                // two-character tag is removed before splitting on the pipe.
                                if (data.startsWith("RS")) {
                                    data = data.substring(2);
                                    Collections.addAll(sources, data.split("\\|"));
                                }
                                if (data.startsWith("RL")) {
                                    data = data.substring(2);
                                    Collections.addAll(license, data.split("\\|"));
                                }
                                // An S line keeps everything after its first four characters as
                                // the summary, and a later S line replaces an earlier one. A line
                                // shorter than four characters makes substring throw.
                                if (data.startsWith("S")) {
                                    data = data.substring(4);
                                    gridMinutelyBean.setSummary(data);
                                }

                            }
                            // All parts are attached after the loop. The minute list stays empty
                            // and the summary unset when no P or S line came back.
                            gridMinutelyBean.setMinutelyList(minutely);
                            gridMinutelyBean.setBasic(basic);
                            refer.setSourcesList(sources);
                            refer.setLicenseList(license);
                            gridMinutelyBean.setRefer(refer);

                            // OK and NO_DATA reach onSuccess; any other code becomes a
                            // RuntimeException that names the code.
                            if (listener != null){
                                if (gridMinutelyBean.getCode() == Code.OK || gridMinutelyBean.getCode() == Code.NO_DATA){
                                    listener.onSuccess(gridMinutelyBean);
                                }else {
                                    listener.onError(new RuntimeException("Minute data is empty, " + gridMinutelyBean.getCode()));
                                }
                            }

                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Transport errors from the client are forwarded as they are, when a
                        // listener is set.
                        if (listener != null){
                            listener.onError(e);
                        }
                    }
                });

            }
        });
    }

}
