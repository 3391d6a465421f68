/*
 * Builds air-quality requests for current and multi-day data, sends them with HttpClient inside
 * tasks run by runWithDomains, and decodes the text reply into AirNowBean or AirDailyBean. Both
 * queries follow the same steps: fill a parameter map, pass it to signParams, and prefix the base
 * URL. In the response callback, each splits the first body string into lines, reads the status
 * code from line one, collects RS and RL values into a Refer, and unpacks length-prefixed fields
 * from the B line and the data lines. The finished bean reaches the listener's onSuccess only when
 * the code is OK or NO_DATA; other codes and transport errors go to onError.
 */
package com.qweather.sdk.request;

import android.content.Context;
import android.text.TextUtils;

import com.qweather.sdk.bean.Basic;
import com.qweather.sdk.bean.Refer;
import com.qweather.sdk.bean.air.AirDailyBean;
import com.qweather.sdk.bean.air.AirNowBean;
import com.qweather.sdk.bean.base.Code;
import com.qweather.sdk.bean.base.Lang;
import com.qweather.sdk.http.HttpClient;
import com.qweather.sdk.view.QWeather;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * Sends air-quality requests through runWithDomains, inherited from DomainManager, and parses the
 * line-based text reply into beans. Each reply line is routed by its leading tag, and the first
 * line also carries the status code.
 */
public class AirApi extends DomainManager {

    /**
     * Passes the context straight to DomainManager; AirApi declares no fields of its own.
     */
    public AirApi(Context context) {
        super(context);
    }

    /**
     * Requests the daily forecast and reports it through callback. A times of 5 selects air/5d,
     * and any other value, such as 3 or 7, falls back to air/3d. All work sits inside the ApiTask
     * given to runWithDomains, so nothing is sent until that task's execute runs.
     */
    public void queryAirDaily(final String location, final Lang lang, final int times, final QWeather.OnResultAirDailyListener callback) {
        runWithDomains(new ApiTask() {
            @Override
            public void execute() {
                HashMap<String, String> params = new HashMap<>();
                params.put("location", location);
                // A null lang leaves the lang key out of the map instead of sending an empty
                // value.
                if (lang != null) {
                    params.put("lang", lang.getCode());
                }
                params.put("gzip", "y");
                // Called only after location, lang and gzip are in the map, so whatever signParams
                // computes or adds sees the complete parameter set. A parameter put after this
                // line would be left outside that step.
                signParams(params);
                String url = "air/3d";
                if (times == 5) {
                    url = "air/5d";
                }
                // The endpoint is relative, and getSdkBaseUrl supplies the leading part, so url
                // ends up as the base followed by air/3d or air/5d.
                url = getSdkBaseUrl() + url;
                HttpClient.getInstance().request(url, params, new ResponseCallback<String>() {
                    @Override
                    public void onError(Throwable throwable) {
                        // Transport failures go to the listener unchanged; with a null listener
                        // they are dropped.
                        if (callback != null) {
                            callback.onError(throwable);
                        }
                    }

                    @Override
                    public void onSuccess(List<String> data) {
                        // A null or empty list ends handling silently, so neither onSuccess nor
                        // onError fires. Only the first element is parsed, and any further
                        // elements are ignored.
                        if (data != null && data.size() > 0) {
                            String original = data.get(0);
                            String[] list = original.split("\n");
                            AirDailyBean bean = new AirDailyBean();
                            Basic basic = new Basic();
                            ArrayList<String> rs = new ArrayList<>();
                            ArrayList<String> rl = new ArrayList<>();
                            ArrayList<AirDailyBean.DailyBean> dailyBeanList = new ArrayList<>();
                            for (int i = 0; i < list.length; i++) {
                                String content = list[i];
                                // Line zero always goes to Code.toEnum, and it still passes
                                // through the tag checks below like any other line.
                                if (i == 0) {
                                    Code code = Code.toEnum(content);
                                    bean.setCode(code);
                                }
                                // Source names follow the RS tag, separated by pipes. Values from
                                // several RS lines all accumulate in the same list, and RL lines
                                // feed the license list the same way.
                                if (content.startsWith("RS")) {
                                    content = content.substring(2);
                                    Collections.addAll(rs, content.split("\\|"));
                                }
                                if (content.startsWith("RL")) {
                                    content = content.substring(2);
                                    Collections.addAll(rl, content.split("\\|"));
                                }
                                // A B line carries two fields in order: update time, then fxLink.
                                if (content.startsWith("B")) {
                                    content = content.substring(1);
                                    // Each field is a three-character hex length followed by the value
                                    for (int j = 0; j < 2; j++) {
                                        String value = null;
                                        // Once content runs out it is replaced by 000, a zero
                                        // length, so a missing trailing field yields null instead
                                        // of throwing.
                                        if (TextUtils.isEmpty(content)) {
                                            content = "000";
                                        }
                                        // Reads the first three characters as a hex length. For
                                        // B00Ahello12345, after the tag is stripped, 00A gives 10,
                                        // so value becomes hello12345 and all 13 characters are
                                        // consumed. The next pass then finds content empty and
                                        // sets fxLink to null.
                                        int length = Integer.parseInt(content, 0, 3, 16);
                                        if (length > 0) {
                                            value = content.substring(3, 3 + length);
                                        }
                                        // A zero length leaves value null, and this check also
                                        // stops an empty string from ever being stored.
                                        if (TextUtils.isEmpty(value)) {
                                            value = null;
                                        }
                                        // Skips the prefix and the value together so the next
                                        // field starts at its own prefix. If the prefix claims
                                        // more characters than remain, substring throws
                                        // StringIndexOutOfBoundsException.
                                        content = content.substring(3 + length);
                                        if (j == 0) {
                                            basic.setUpdateTime(value);
                                        } else if (j == 1) {
                                            basic.setFxLink(value);
                                        }
                                    }
                                }

                                // An F line holds one record per pipe-separated entry, and each
                                // record has five length-prefixed fields: date, aqi, level,
                                // category and primary. Every entry becomes a DailyBean, even one
                                // whose fields all decode to null.
                                if (content.startsWith("F")) {
                                    String[] daily = content.substring(1).split("\\|");
                                    for (int j = 0; j < daily.length; j++) {
                                        AirDailyBean.DailyBean dailyBean = new AirDailyBean.DailyBean();
                                        String next = daily[j];
                                        // Uses the same decode as the B block, with the field
                                        // index k choosing which setter receives the value.
                                        for (int k = 0; k < 5; k++) {
                                            String value = null;
                                            if (TextUtils.isEmpty(next)) {
                                                next = "000";
                                            }
                                            int length = Integer.parseInt(next, 0, 3, 16);
                                            if (length > 0) {
                                                value = next.substring(3, 3 + length);
                                            }
                                            if (TextUtils.isEmpty(value)) {
                                                value = null;
                                            }
                                            next = next.substring(3 + length);
                                            if (k == 0) {
                                                dailyBean.setFxDate(value);
                                            } else if (k == 1) {
                                                dailyBean.setAqi(value);
                                            } else if (k == 2) {
                                                dailyBean.setLevel(value);
                                            } else if (k == 3) {
                                                dailyBean.setCategory(value);
                                            } else if (k == 4) {
                                                dailyBean.setPrimary(value);
                                            }
                                        }
                                        // Records are appended in the order they appear, across
                                        // all F lines in the reply.
                                        dailyBeanList.add(dailyBean);
                                    }
                                }
                            }
                            // Refer and Basic are attached even when no RS, RL or B line was
                            // present. In that case the lists are empty and Basic is left as
                            // constructed.
                            Refer refer = new Refer();
                            refer.setSourcesList(rs);
                            refer.setLicenseList(rl);
                            bean.setBasic(basic);
                            bean.setRefer(refer);
                            bean.setAirDaily(dailyBeanList);
                            if (callback != null) {
                                // NO_DATA counts as success, so a listener may receive a bean with
                                // an empty daily list. Any other code becomes a RuntimeException
                                // whose message names that code.
                                if (bean.getCode() == Code.OK || bean.getCode() == Code.NO_DATA) {
                                    callback.onSuccess(bean);
                                } else {
                                    callback.onError(new RuntimeException("Air daily data is empty, " + bean.getCode()));
                                }
                            }
                        }
                    }
                });
            }
        });

    }

    /**
     * Requests current air quality: one aggregate NowBean plus a list of per-station readings. It
     * uses the same parameter, signing and decode steps as queryAirDaily.
     */
    public void queryAirNow(final String location, final Lang lang, final QWeather.OnResultAirNowListener callback) {
        runWithDomains(new ApiTask() {
            @Override
            public void execute() {
                HashMap<String, String> params = new HashMap<>();
                params.put("location", location);
                if (lang != null) {
                    params.put("lang", lang.getCode());
                }
                params.put("gzip", "y");
                signParams(params);
                // Unlike the daily query there is no span choice, and the path is always air/now.
                String url = getSdkBaseUrl() + "air/now";
                HttpClient.getInstance().request(url, params, new ResponseCallback<String>() {
                    @Override
                    public void onError(Throwable throwable) {
                        if (callback != null) {
                            callback.onError(throwable);
                        }
                    }

                    @Override
                    public void onSuccess(List<String> data) {
                        // As in the daily handler, a null or empty list produces no callback at
                        // all.
                        if (data != null && data.size() > 0) {
                            String original = data.get(0);
                            String[] list = original.split("\n");
                            AirNowBean bean = new AirNowBean();
                            Basic basic = new Basic();
                            ArrayList<String> rs = new ArrayList<>();
                            ArrayList<String> rl = new ArrayList<>();
                            // A single NowBean serves every line. If several plain N lines arrive,
                            // each later one overwrites every field, including with null where its
                            // fields are missing.
                            AirNowBean.NowBean nowBean = new AirNowBean.NowBean();
                            ArrayList<AirNowBean.AirNowStationBean> station = new ArrayList<>();
                            for (int i = 0; i < list.length; i++) {
                                String content = list[i];
                                if (i == 0) {
                                    Code code = Code.toEnum(content);
                                    bean.setCode(code);
                                }
                                if (content.startsWith("RS")) {
                                    content = content.substring(2);
                                    Collections.addAll(rs, content.split("\\|"));
                                }
                                if (content.startsWith("RL")) {
                                    content = content.substring(2);
                                    Collections.addAll(rl, content.split("\\|"));
                                }
                                if (content.startsWith("B")) {
                                    content = content.substring(1);
                                    // Each field is a three-character hex length followed by the value
                                    for (int j = 0; j < 2; j++) {
                                        String value = null;
                                        if (TextUtils.isEmpty(content)) {
                                            content = "000";
                                        }
                                        int length = Integer.parseInt(content, 0, 3, 16);
                                        if (length > 0) {
                                            value = content.substring(3, 3 + length);
                                        }
                                        if (TextUtils.isEmpty(value)) {
                                            value = null;
                                        }
                                        content = content.substring(3 + length);
                                        if (j == 0) {
                                            basic.setUpdateTime(value);
                                        } else if (j == 1) {
                                            basic.setFxLink(value);
                                        }
                                    }
                                }

                                if (content.startsWith("N")) {
                                    // The NS test must come before the plain N branch. Every NS
                                    // line also starts with N and would otherwise be decoded as
                                    // the aggregate record.
                                    if (content.startsWith("NS")) {
                                        // Stations follow the two-character tag, separated by
                                        // pipes, and each holds 13 length-prefixed fields.
                                        String[] stationString = content.substring(2).split("\\|");
                                        for (int j = 0; j < stationString.length; j++) {
                                            AirNowBean.AirNowStationBean stationBean = new AirNowBean.AirNowStationBean();
                                            String next = stationString[j];
                                            // Field order is pubTime, name, id, aqi, level,
                                            // category, primary, pm10, pm2p5, no2, so2, co, o3. A
                                            // station string that ends early gets null for every
                                            // remaining field through the 000 fallback.
                                            for (int k = 0; k < 13; k++) {
                                                String value = null;
                                                if (TextUtils.isEmpty(next)) {
                                                    next = "000";
                                                }
                                                int length = Integer.parseInt(next, 0, 3, 16);
                                                if (length > 0) {
                                                    value = next.substring(3, 3 + length);
                                                }
                                                if (TextUtils.isEmpty(value)) {
                                                    value = null;
                                                }
                                                next = next.substring(3 + length);
                                                switch (k) {
                                                    case 0:stationBean.setPubTime(value);
                                                    break;
                                                    case 1:stationBean.setName(value);
                                                    break;
                                                    case 2:stationBean.setId(value);
                                                    break;
                                                    case 3:stationBean.setAqi(value);
                                                    break;
                                                    case 4:stationBean.setLevel(value);
                                                    break;
                                                    case 5:stationBean.setCategory(value);
                                                    break;
                                                    case 6:stationBean.setPrimary(value);
                                                    break;
                                                    case 7:stationBean.setPm10(value);
                                                    break;
                                                    case 8:stationBean.setPm2p5(value);
                                                    break;
                                                    case 9:stationBean.setNo2(value);
                                                    break;
                                                    case 10:stationBean.setSo2(value);
                                                    break;
                                                    case 11:stationBean.setCo(value);
                                                    break;
                                                    case 12:stationBean.setO3(value);
                                                    break;
                                                    default:break;
                                                }
                                            }
                                            // Each station is added even if all of its fields
                                            // decoded to null.
                                            station.add(stationBean);
                                        }
                                    } else {
                                        // Only the single N tag character is stripped here. That
                                        // leaves 11 fields in this order: pubTime, aqi, level,
                                        // category, primary, pm10, pm2p5, no2, so2, co, o3. This
                                        // is the station layout without name and id.
                                        content = content.substring(1);
                                        for (int j = 0; j < 11; j++) {
                                            String value = null;
                                            if (TextUtils.isEmpty(content)) {
                                                content = "000";
                                            }
                                            // With content 002850011, the prefix 002 gives 2, so
                                            // value is 85 and content becomes 0011. On the next
                                            // pass, 001 gives 1 and the value is 1.
                                            int length = Integer.parseInt(content, 0, 3, 16);
                                            if (length > 0) {
                                                value = content.substring(3, 3 + length);
                                            }
                                            if (TextUtils.isEmpty(value)) {
                                                value = null;
                                            }
                                            content = content.substring(3 + length);
                                            switch (j) {
                                                case 0:nowBean.setPubTime(value);
                                                break;
                                                case 1:nowBean.setAqi(value);
                                                break;
                                                case 2:nowBean.setLevel(value);
                                                break;
                                                case 3:nowBean.setCategory(value);
                                                break;
                                                case 4:nowBean.setPrimary(value);
                                                break;
                                                case 5:nowBean.setPm10(value);
                                                break;
                                                case 6:nowBean.setPm2p5(value);
                                                break;
                                                case 7:nowBean.setNo2(value);
                                                break;
                                                case 8:nowBean.setSo2(value);
                                                break;
                                                case 9:nowBean.setCo(value);
                                                break;
                                                case 10:nowBean.setO3(value);
                                                break;
                                                default:break;
                                            }
                                        }
                                    }
                                }
                            }
                            // The station list and NowBean are set even if no N or NS line
                            // appeared, so the bean is given an empty list and an unfilled
                            // NowBean.
                            Refer refer = new Refer();
                            refer.setSourcesList(rs);
                            refer.setLicenseList(rl);
                            bean.setBasic(basic);
                            bean.setRefer(refer);
                            bean.setNow(nowBean);
                            bean.setAirNowStationBean(station);
                            if (callback != null) {
                                // Same success rule as the daily query: OK and NO_DATA go to
                                // onSuccess, and any other code goes to onError with the code in
                                // the message.
                                if (bean.getCode() == Code.OK || bean.getCode() == Code.NO_DATA) {
                                    callback.onSuccess(bean);
                                } else {
                                    callback.onError(new RuntimeException("Air now data is empty, " + bean.getCode()));
                                }
                            }
                        }
                    }
                });
            }
        });
    }
}
