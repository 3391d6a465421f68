/*
 * Fetches moon, sun and solar-angle data from the SDK's astronomy endpoints and turns each
 * line-based text reply into a result bean for a listener. Each public method wraps its work in
 * runWithDomains, so a domain refresh from DomainManager may be started first. It then builds a
 * parameter map, signs it with signParams and sends it to a path under getSdkBaseUrl. In the
 * reply's first element, the first line is read as the result code and later lines are recognised
 * by a prefix, with most fields stored as three hex digits of length followed by that many
 * characters. Only OK and NO_DATA codes reach onSuccess; other codes go to onError.
 */
package com.qweather.sdk.request;

import android.content.Context;
import android.text.TextUtils;

import com.qweather.sdk.bean.Basic;
import com.qweather.sdk.bean.Refer;
import com.qweather.sdk.bean.base.Code;
import com.qweather.sdk.bean.base.Lang;
import com.qweather.sdk.bean.sunmoon.MoonBean;
import com.qweather.sdk.bean.sunmoon.SolarElevationAngleBean;
import com.qweather.sdk.bean.sunmoon.SunBean;
import com.qweather.sdk.http.HttpClient;
import com.qweather.sdk.view.QWeather;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no state of its own: the base URL, signing and domain refresh come from DomainManager,
 * whose static domain fields it shares with every other instance.
 */
public class AstronomyService extends DomainManager {
    public AstronomyService(Context context) {
        super(context);
    }

    /**
     * Requests moon times and phases for a location and date. The result arrives only through the
     * listener, and nothing is delivered at all if the reply list is null or empty.
     */
    public void getMoon(final String location, final Lang language, final String date, final QWeather.OnResultMoonListener listener) {
        runWithDomains(new ApiTask() {
            @Override
            public void execute() {
                HashMap<String, String> params = new HashMap<>();

                params.put("location", location);

                // The language is optional; with a null Lang no lang parameter is sent.
                if (language != null) {
                    params.put("lang", language.getCode());
                }

                // A null or empty date is still put here, but signParams drops empty values before
                // signing, so it is left out of a signed request.
                params.put("date", date);

                params.put("gzip", "y");
                // Signing must come after every parameter is in the map, since signParams adds
                // publicid, t and sign to the map as it stands at this point.
                signParams(params);
                HttpClient.getInstance().request(getSdkBaseUrl() + "astronomy/moon", params, new ResponseCallback<String>() {
                    @Override
                    public void onSuccess(List<String> response) {
                        // Only the first reply element is parsed; any further elements are
                        // ignored.
                        if (response != null && response.size() > 0) {
                            String data = response.get(0);
                            // Lines are split on "\n" only, so a "\r" before a line break would
                            // stay at the end of that line's last value.
                            String[] arrays = data.split("\n");
                            //第一步，拆数据
                            MoonBean bean = new MoonBean();
                            Basic basic = new Basic();
                            Refer refer = new Refer();
                            // Created once per reply, so entries from several RS or RL lines are
                            // merged in the order the lines appear.
                            ArrayList<String> licenses = new ArrayList<>();
                            ArrayList<String> source = new ArrayList<>();
                            ArrayList<MoonBean.MoonPhaseBean> moonPhaseBeanArrayList = new ArrayList<>();

                            // The prefix checks are not exclusive: each one runs on the line as
                            // left by the check before it, so after a B line is consumed its
                            // remainder is still tested against RS, RL, SM and MP.
                            for (int i = 0; i < arrays.length; i++) {
                                String item = arrays[i];
                                // The first line carries the result code, and like any other line
                                // it is also tested against the prefixes below.
                                if (i == 0) {
                                    bean.setCode(Code.toEnum(item));
                                }
                                // A B line holds two length-prefixed fields, update time then
                                // link. Each field is three hex digits giving its length, followed
                                // by that many characters; for example "B003abc000" gives "abc"
                                // for the first field and an empty value, stored as null, for the
                                // second.
                                if (item.startsWith("B")) {
                                    item = item.substring(1);
                                    for (int j = 0; j < 2; j++) {
                                        // Once the line is used up, "000" is substituted, so every
                                        // remaining field reads as length zero and becomes null
                                        // instead of failing the parse.
                                        if (TextUtils.isEmpty(item)) {
                                            item = "000";
                                        }
                                        // Parses only characters 0 to 3 in base 16, so a field can
                                        // be 0 to 4095 characters long; the field must fit in the
                                        // rest of the line, or substring throws.
                                        int length = Integer.parseInt(item, 0, 3, 16);

                                        String value = "";
                                        if (length > 0) {
                                            value = item.substring(3, 3 + length);
                                        }
                                        if (TextUtils.isEmpty(value)) {
                                            value = null;
                                        }
                                        // Removes the length prefix and the value so the next pass
                                        // reads the following field at the front of the string.
                                        item = item.substring(3 + length);
                                        switch (j) {
                                            case 0:
                                                basic.setUpdateTime(value);
                                                break;
                                            case 1:
                                                basic.setFxLink(value);
                                                break;
                                        }
                                    }
                                }
                                // RS and RL lines are "|"-separated lists appended to the sources
                                // and licenses. A line with nothing after the prefix still adds
                                // one empty string, because splitting an empty string yields a
                                // single empty element.
                                if (item.startsWith("RS")) {
                                    item = item.substring(2);
                                    Collections.addAll(source, item.split("\\|"));
                                }
                                if (item.startsWith("RL")) {
                                    item = item.substring(2);
                                    Collections.addAll(licenses, item.split("\\|"));
                                }
                                // The SM line has four fields. Only the third (moonrise) and
                                // fourth (moonset) are kept; the first two are read just to
                                // advance past them.
                                if (item.startsWith("SM")) {
                                    item = item.substring(2);
                                    for (int j = 0; j < 4; j++) {
                                        if (TextUtils.isEmpty(item)) {
                                            item = "000";
                                        }
                                        int length = Integer.parseInt(item, 0, 3, 16);

                                        String value = "";
                                        if (length > 0) {
                                            value = item.substring(3, 3 + length);
                                        }
                                        if (TextUtils.isEmpty(value)) {
                                            value = null;
                                        }
                                        item = item.substring(3 + length);
                                        switch (j) {
                                            case 3:
                                                bean.setMoonset(value);
                                                break;
                                            case 2:
                                                bean.setMoonrise(value);
                                                break;
                                        }
                                    }
                                }
                                // The MP line holds phase entries separated by "|", each with five
                                // length-prefixed fields: time, value, name, illumination and
                                // icon, in that order.
                                if (item.startsWith("MP")) {
                                    item = item.substring(2);
                                    String[] phases = item.split("\\|");
                                    for (int k = 0; k < phases.length; k++) {
                                        MoonBean.MoonPhaseBean moonPhaseBean = new MoonBean.MoonPhaseBean();
                                        String moon = phases[k];
                                        for (int j = 0; j < 5; j++) {
                                            // An empty phase entry still yields a bean, with all
                                            // five fields null, since "000" is read for each
                                            // field.
                                            if (TextUtils.isEmpty(moon)) {
                                                moon = "000";
                                            }
                                            int length = Integer.parseInt(moon, 0, 3, 16);

                                            String value = "";
                                            if (length > 0) {
                                                value = moon.substring(3, 3 + length);
                                            }
                                            if (TextUtils.isEmpty(value)) {
                                                value = null;
                                            }
                                            // Advancing past each field is what puts the next
                                            // field's three-digit length at the front of the
                                            // string.
                                            moon = moon.substring(3 + length);
                                            switch (j) {
                                                case 0:
                                                    moonPhaseBean.setFxTime(value);
                                                    break;
                                                case 1:
                                                    moonPhaseBean.setValue(value);
                                                    break;
                                                case 2:
                                                    moonPhaseBean.setName(value);
                                                    break;
                                                case 3:
                                                    moonPhaseBean.setIllumination(value);
                                                    break;
                                                case 4:
                                                    moonPhaseBean.setIcon(value);
                                                    break;
                                            }
                                        }
                                        // One bean is added per "|"-separated entry, so an MP line
                                        // with nothing after the prefix still adds one phase with
                                        // all fields null.
                                        moonPhaseBeanArrayList.add(moonPhaseBean);
                                    }
                                }
                            }
                            // The lists and sub-objects are attached even when their lines were
                            // absent, so callers get empty lists and a Basic with null fields
                            // rather than null.
                            refer.setSourcesList(source);
                            refer.setLicenseList(licenses);
                            bean.setBasic(basic);
                            bean.setRefer(refer);
                            // Without an MP line this is an empty list, not null.
                            bean.setMoonPhaseBeanList(moonPhaseBeanArrayList);
                            if (listener != null) {
                                // NO_DATA is passed to onSuccess like OK, so the listener must
                                // handle a bean whose fields may be null or empty.
                                if (bean.getCode() == Code.OK || bean.getCode() == Code.NO_DATA) {
                                    listener.onSuccess(bean);
                                } else {
                                    // Any other code is reported as a RuntimeException whose
                                    // message ends with the code.
                                    listener.onError(new RuntimeException(" scenicWeather data is empty, " + bean.getCode()));
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        if (listener != null) {
                            listener.onError(t);
                        }
                    }
                });
            }
        });
    }

    /**
     * Requests sunrise and sunset for a location and date. The reply is parsed with the same line
     * format as getMoon, but there is no phase list.
     */
    public void getSun(final String location, final Lang language, final String date, final QWeather.OnResultSunListener listener) {
        runWithDomains(new ApiTask() {
            @Override
            public void execute() {
                HashMap<String, String> params = new HashMap<>();

                params.put("location", location);

                if (language != null) {
                    params.put("lang", language.getCode());
                }

                params.put("date", date);

                // gzip is always sent, so after signParams the request carries it along with
                // publicid, t and sign.
                params.put("gzip", "y");
                signParams(params);
                HttpClient.getInstance().request(getSdkBaseUrl() + "astronomy/sun", params, new ResponseCallback<String>() {
                    @Override
                    public void onSuccess(List<String> response) {
                        // A null or empty reply list is dropped silently, and the listener hears
                        // nothing.
                        if (response != null && response.size() > 0) {
                            String data = response.get(0);
                            String[] arrays = data.split("\n");
                            //第一步，拆数据
                            SunBean bean = new SunBean();
                            Basic basic = new Basic();
                            Refer refer = new Refer();
                            ArrayList<String> licenses = new ArrayList<>();
                            ArrayList<String> source = new ArrayList<>();

                            // The first line is taken as the code, and each line, including that
                            // first one, is checked against every prefix in turn.
                            for (int i = 0; i < arrays.length; i++) {
                                String item = arrays[i];
                                if (i == 0) {
                                    bean.setCode(Code.toEnum(item));
                                }
                                // Same two-field B layout as in getMoon: update time, then link,
                                // each with a three-hex-digit length.
                                if (item.startsWith("B")) {
                                    item = item.substring(1);
                                    for (int j = 0; j < 2; j++) {
                                        if (TextUtils.isEmpty(item)) {
                                            item = "000";
                                        }
                                        // A length of "000" means an empty field, which becomes
                                        // null in the next steps.
                                        int length = Integer.parseInt(item, 0, 3, 16);

                                        String value = "";
                                        if (length > 0) {
                                            value = item.substring(3, 3 + length);
                                        }
                                        if (TextUtils.isEmpty(value)) {
                                            value = null;
                                        }
                                        item = item.substring(3 + length);
                                        switch (j) {
                                            case 0:
                                                basic.setUpdateTime(value);
                                                break;
                                            case 1:
                                                basic.setFxLink(value);
                                                break;
                                        }
                                    }
                                }
                                // Sources and licenses accumulate across lines, so several RS or
                                // RL lines are merged in order.
                                if (item.startsWith("RS")) {
                                    item = item.substring(2);
                                    Collections.addAll(source, item.split("\\|"));
                                }
                                if (item.startsWith("RL")) {
                                    item = item.substring(2);
                                    Collections.addAll(licenses, item.split("\\|"));
                                }
                                // The SM line again has four fields, but here the first two are
                                // sunrise and sunset; the last two are read only to move past
                                // them.
                                if (item.startsWith("SM")) {
                                    item = item.substring(2);
                                    for (int j = 0; j < 4; j++) {
                                        if (TextUtils.isEmpty(item)) {
                                            item = "000";
                                        }
                                        int length = Integer.parseInt(item, 0, 3, 16);

                                        String value = "";
                                        if (length > 0) {
                                            value = item.substring(3, 3 + length);
                                        }
                                        if (TextUtils.isEmpty(value)) {
                                            value = null;
                                        }
                                        item = item.substring(3 + length);
                                        switch (j) {
                                            case 1:
                                                bean.setSunset(value);
                                                break;
                                            case 0:
                                                bean.setSunrise(value);
                                                break;
                                        }
                                    }
                                }
                            }
                            // Attached even when empty, so getRefer never returns an unset Refer
                            // from this path.
                            refer.setSourcesList(source);
                            refer.setLicenseList(licenses);
                            bean.setBasic(basic);
                            bean.setRefer(refer);
                            if (listener != null) {
                                // As with the moon reply, OK and NO_DATA both count as success.
                                if (bean.getCode() == Code.OK || bean.getCode() == Code.NO_DATA) {
                                    listener.onSuccess(bean);
                                } else {
                                    listener.onError(new RuntimeException(" scenicWeather data is empty, " + bean.getCode()));
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // A null listener means the failure is discarded.
                        if (listener != null) {
                            listener.onError(t);
                        }
                    }
                });
            }
        });
    }

    /**
     * Requests solar angles for one moment at a location. All five inputs are sent as strings,
     * with the time-zone offset sent as tz and the fixed elevation as alt.
     */
    public void getSolarElevationAngle(final String location, final String date, final String time, final String offset, final String fixedElevation, final QWeather.OnResultSolarElevationAngleListener listener) {
        runWithDomains(new ApiTask() {
            @Override
            public void execute() {
                // Unlike the other two calls there is no language parameter, and signParams
                // removes any null or empty input before signing.
                HashMap<String, String> params = new HashMap<>();
                params.put("location", location);
                params.put("date", date);
                params.put("time", time);
                params.put("tz", offset);
                params.put("alt", fixedElevation);
                params.put("gzip", "y");
                signParams(params);
                HttpClient.getInstance().request(getSdkBaseUrl() + "astronomy/solar-elevation-angle", params, new ResponseCallback<String>() {
                    @Override
                    public void onSuccess(List<String> response) {
                        if (response != null && response.size() > 0) {
                            String data = response.get(0);
                            String[] arrays = data.split("\n");
                            //第一步，拆数据
                            SolarElevationAngleBean bean = new SolarElevationAngleBean();
                            Refer refer = new Refer();
                            ArrayList<String> licenses = new ArrayList<>();
                            ArrayList<String> source = new ArrayList<>();

                            // Only RS, RL and SEA prefixes are recognised here; any other line
                            // after the code is ignored.
                            for (int i = 0; i < arrays.length; i++) {
                                String item = arrays[i];
                                if (i == 0) {
                                    bean.setCode(Code.toEnum(item));
                                }
                                if (item.startsWith("RS")) {
                                    item = item.substring(2);
                                    Collections.addAll(source, item.split("\\|"));
                                }
                                if (item.startsWith("RL")) {
                                    item = item.substring(2);
                                    Collections.addAll(licenses, item.split("\\|"));
                                }
                                // The SEA line holds four length-prefixed fields in this order:
                                // elevation angle, azimuth angle, solar hour and hour angle.
                                if (item.startsWith("SEA")) {
                                    item = item.substring(3);
                                    for (int j = 0; j < 4; j++) {
                                        // Missing trailing fields read as "000", so a short SEA
                                        // line leaves the later angles null.
                                        if (TextUtils.isEmpty(item)) {
                                            item = "000";
                                        }
                                        int length = Integer.parseInt(item, 0, 3, 16);

                                        String value = "";
                                        if (length > 0) {
                                            value = item.substring(3, 3 + length);
                                        }
                                        if (TextUtils.isEmpty(value)) {
                                            value = null;
                                        }
                                        // The field must fit in the remaining text, or substring
                                        // throws out of the callback.
                                        item = item.substring(3 + length);
                                        switch (j) {
                                            case 0:
                                                bean.setSolarElevationAngle(value);
                                                break;
                                            case 1:
                                                bean.setSolarAzimuthAngle(value);
                                                break;
                                            case 2:
                                                bean.setSolarHour(value);
                                                break;
                                            case 3:
                                                bean.setHourAngle(value);
                                                break;
                                        }
                                    }
                                }
                            }
                            refer.setSourcesList(source);
                            refer.setLicenseList(licenses);
                            bean.setRefer(refer);
                            // With a null listener the parsed bean is built and then dropped.
                            if (listener != null) {
                                if (bean.getCode() == Code.OK || bean.getCode() == Code.NO_DATA) {
                                    listener.onSuccess(bean);
                                } else {
                                    listener.onError(new RuntimeException(" scenicWeather data is empty, " + bean.getCode()));
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Passes transport failures through unchanged.
                        if (listener != null) {
                            listener.onError(t);
                        }
                    }
                });
            }
        });
    }
}
