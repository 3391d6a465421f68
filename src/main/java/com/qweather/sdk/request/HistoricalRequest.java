/*
 * Requests historical weather and historical air data for a location and date, then decodes the
 * line-based text reply into beans for the caller's listener. Each public method wraps its work in
 * an ApiTask handed to runWithDomains. Inside, it builds a query map, signs it, and sends it
 * through the shared HttpClient to the dataset base URL. In the reply, the first line is read as
 * the status code, and every line is scanned for tagged records whose fields are a three-hex-digit
 * length followed by that many characters. Only status OK or NO_DATA reaches onSuccess; other
 * codes and transport failures reach onError.
 */
package com.qweather.sdk.request;

import android.content.Context;
import android.text.TextUtils;

import com.qweather.sdk.bean.Basic;
import com.qweather.sdk.bean.Refer;
import com.qweather.sdk.bean.base.Code;
import com.qweather.sdk.bean.base.Lang;
import com.qweather.sdk.bean.base.Unit;
import com.qweather.sdk.bean.history.HistoricalAirBean;
import com.qweather.sdk.bean.history.HistoricalWeatherBean;
import com.qweather.sdk.http.HttpClient;
import com.qweather.sdk.view.QWeather;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no fields of its own, so each call builds its own map, beans and lists and nothing is
 * shared between calls here beyond what DomainManager and HttpClient hold.
 */
public class HistoricalRequest extends DomainManager {

    public HistoricalRequest(Context context) {
        super(context);
    }

    /**
     * get Weather History/Historical
     */
    public void getWeatherHistorical(
            final String location,
            final String date,
            final Lang lang,
            final Unit unit,
            final QWeather.OnResultWeatherHistoricalBeanListener resultListener) {
        // Nothing is sent when this method returns: the map is built and the request made only
        // when runWithDomains calls execute, which is why the arguments are final locals captured
        // by the task. A null listener does not stop the request or the decoding; the result is
        // simply dropped.
        runWithDomains(new ApiTask() {
            @Override
            public void execute() {

                HashMap<String, String> params = new HashMap<>();
                // location and date are put in as given, null included, while lang and unit below
                // are added only when non-null, so leaving either out just omits that parameter.
                params.put("location", location);
                params.put("date", date);
                if (lang != null) {
                    params.put("lang", lang.getCode());
                }
                if (unit != null) {
                    params.put("unit", unit.getCode());
                }
                params.put("gzip", "y");
                // signParams runs last, after every parameter is in the map; a parameter put after
                // this call would not be visible to it.
                signParams(params);
                HttpClient client = HttpClient.getInstance();
                // The endpoint is getDatasetApiBaseUrl() plus historical/weather, whereas the
                // ocean calls build on getSdkBaseUrl().
                client.request(getDatasetApiBaseUrl() + "historical/weather", params, new ResponseCallback<String>() {
                    @Override
                    public void onError(Throwable e) {
                        // Transport failures go straight to the listener without any decoding.
                        if (resultListener != null) {
                            resultListener.onError(e);
                        }
                    }

                    @Override
                    public void onSuccess(List<String> response) {
                        // A null or empty response list calls neither listener method, so the
                        // caller gets no result at all; only the first element is read and any
                        // further elements are ignored.
                        if (response != null && response.size() > 0) {
                            String zipData = response.get(0);
                            // String.split drops trailing empty strings, so a reply ending in
                            // newlines produces no extra blank lines to scan.
                            String[] line = zipData.split("\n");
                            // Records from every line accumulate in these locals and are attached
                            // to bean only after the loop has read all lines.
                            HistoricalWeatherBean bean = new HistoricalWeatherBean();
                            Basic basic = new Basic();
                            Refer refer = new Refer();

                            ArrayList<String> licenseList = new ArrayList<>();
                            ArrayList<String> sourcesList = new ArrayList<>();
                            // One DailyBean serves the whole reply: several D records write into
                            // the same object, so each field keeps the last value seen.
                            HistoricalWeatherBean.DailyBean dailyBean = new HistoricalWeatherBean.DailyBean();
                            ArrayList<HistoricalWeatherBean.HourlyBean> hourlyBeans = new ArrayList<>();
                            for (int i = 0; i < line.length; i++) {
                                String curLine = line[i];
                                if (i == 0) {

                                    bean.setCode(Code.toEnum(curLine));
                                }

                                // the prefix checks below look at what the previous branch left of the line
                                if (curLine.startsWith("B")) {
                                    String data = curLine.substring(1);
                                    // Empty text after the tag is padded to 000 so that parseInt
                                    // sees a zero length and the field ends up null instead of
                                    // failing on a missing prefix.
                                    if (TextUtils.isEmpty(data)) {
                                        data = "000";
                                    }
                                    // each value: 3-character length prefix, then the value
                                    int length = Integer.parseInt(data, 0, 3, 16);

                                    String value = "";
                                    // A zero length leaves value empty, and the next check
                                    // turns it into null. Empty fields are therefore stored as
                                    // null, never "".
                                    if (length > 0) {
                                        value = data.substring(3, 3 + length);
                                    }
                                    if (TextUtils.isEmpty(value)) {
                                        value = null;
                                    }
                                    // Worked example: if the prefix of "nnnhelloRS..." yields 5,
                                    // the value is "hello" and curLine continues at "RS...". Writing
                                    // the remainder back lets one line carry B followed by RS, RL,
                                    // D or H.
                                    curLine = data.substring(3 + length);
                                    // Repeated B records overwrite fxLink, so the last one wins.
                                    basic.setFxLink(value);
                                }

                                // curLine is reassigned before the call. The RL check below then
                                // tests the text after "RS", not the original line.
                                if (curLine.startsWith("RS")) {
                                    // Sources take everything after the tag, split on |, so an RS
                                    // record consumes the rest of its line and anything after it
                                    // is read as more sources.
                                    curLine = curLine.substring(2);
                                    // Empty text between two bars is kept, so a||b adds a, an
                                    // empty string and b; repeated RS records append rather than
                                    // replace.
                                    Collections.addAll(sourcesList, curLine.split("\\|"));
                                }

                                if (curLine.startsWith("RL")) {
                                    curLine = curLine.substring(2);
                                    // Licenses follow the same rule as sources: the rest of the
                                    // line, split on |, appended across all RL records.
                                    Collections.addAll(licenseList, curLine.split("\\|"));
                                }

                                // The D record holds exactly 11 length-prefixed fields in fixed
                                // order, from date to pressure, and the loop index j picks the
                                // setter for each.
                                if (curLine.startsWith("D")) {
                                    String data = curLine.substring(1);
                                    // When the text runs out before the eleventh field, the 000
                                    // padding turns each remaining field into null; for example
                                    // D003abc sets the date to abc and the other ten fields to
                                    // null.
                                    for (int j = 0; j < 11; j++) {
                                        if (TextUtils.isEmpty(data)) {
                                            data = "000";
                                        }
                                        // Three hex digits bound each field at fff, that is 4095
                                        // characters; a prefix of 00c, for instance, reads 12
                                        // characters. A prefix that is not hex, or a length beyond
                                        // the remaining text, throws from parseInt or substring
                                        // out of onSuccess.
                                        int length = Integer.parseInt(data, 0, 3, 16);

                                        String value = "";
                                        if (length > 0) {
                                            value = data.substring(3, 3 + length);
                                        }
                                        if (TextUtils.isEmpty(value)) {
                                            value = null;
                                        }
                                        // Cutting off the prefix and value moves data on to the
                                        // next field, so the order of the switch cases must match
                                        // the field order in the reply.
                                        data = data.substring(3 + length);

                                        switch (j) {
                                            case 0:
                                                dailyBean.setDate(value);
                                                break;
                                            case 1:
                                                dailyBean.setSunrise(value);
                                                break;
                                            case 2:
                                                dailyBean.setSunset(value);
                                                break;
                                            case 3:
                                                dailyBean.setMoonRise(value);
                                                break;
                                            case 4:
                                                dailyBean.setMoonSet(value);
                                                break;
                                            case 5:
                                                dailyBean.setMoonPhase(value);
                                                break;
                                            case 6:
                                                dailyBean.setTempMax(value);
                                                break;
                                            case 7:
                                                dailyBean.setTempMin(value);
                                                break;
                                            case 8:
                                                dailyBean.setHumidity(value);
                                                break;
                                            case 9:
                                                dailyBean.setPrecip(value);
                                                break;
                                            case 10:
                                                dailyBean.setPressure(value);
                                                break;
                                        }
                                    }
                                    // Text after the eleventh field becomes curLine, so an H section
                                    // can follow the daily fields on the same line.
                                    curLine = data;
                                }

                                // Each H record holds hourly entries separated by |, each decoded
                                // into its own HourlyBean.
                                if (curLine.startsWith("H")) {
                                    String data = curLine.substring(1);
                                    // Splitting on | happens before the length prefixes are read,
                                    // so an hourly value cannot contain | without being cut into
                                    // two entries.
                                    String[] array = data.split("\\|");
                                    for (int k = 0; k < array.length; k++) {
                                        HistoricalWeatherBean.HourlyBean hourly = new HistoricalWeatherBean.HourlyBean();
                                        // An empty entry between two bars still yields an
                                        // HourlyBean, with all 11 fields null because the padding
                                        // supplies a zero length each time.
                                        String entry = array[k];

                                        // Each entry is read as 11 fields from time to pressure
                                        // with the same null padding as the D record; for example
                                        // 002ab003xyz gives time ab, temp xyz and nine nulls. Text
                                        // after the eleventh field is dropped.
                                        for (int l = 0; l < 11; l++) {
                                            if (TextUtils.isEmpty(entry)) {
                                                entry = "000";
                                            }
                                            int length = Integer.parseInt(entry, 0, 3, 16);

                                            String value = "";
                                            if (length > 0) {
                                                value = entry.substring(3, 3 + length);
                                            }
                                            if (TextUtils.isEmpty(value)) {
                                                value = null;
                                            }
                                            entry = entry.substring(3 + length);

                                            switch (l) {
                                                case 0:
                                                    hourly.setTime(value);
                                                    break;
                                                case 1:
                                                    hourly.setTemp(value);
                                                    break;
                                                case 2:
                                                    hourly.setIcon(value);
                                                    break;
                                                case 3:
                                                    hourly.setText(value);
                                                    break;
                                                case 4:
                                                    hourly.setPrecip(value);
                                                    break;
                                                case 5:
                                                    hourly.setWind360(value);
                                                    break;
                                                case 6:
                                                    hourly.setWindDir(value);
                                                    break;
                                                case 7:
                                                    hourly.setWindScale(value);
                                                    break;
                                                case 8:
                                                    hourly.setWindSpeed(value);
                                                    break;
                                                case 9:
                                                    hourly.setHumidity(value);
                                                    break;
                                                case 10:
                                                    hourly.setPressure(value);
                                                    break;
                                            }
                                        }
                                        // Hourly beans from every H record append in the order
                                        // they appear, across lines.
                                        hourlyBeans.add(hourly);
                                    }
                                }
                            }

                            // Lists are attached even when empty, so bean receives empty lists
                            // rather than null when the reply has no RS, RL or H records.
                            refer.setSourcesList(sourcesList);
                            refer.setLicenseList(licenseList);

                            bean.setBasic(basic);
                            bean.setRefer(refer);
                            // dailyBean is always set. Without a D record it is a bean with no
                            // fields filled.
                            bean.setDailyBean(dailyBean);
                            bean.setHourlyBeans(hourlyBeans);

                            if (resultListener != null) {
                                // NO_DATA counts as success and reaches onSuccess with whatever
                                // was decoded; every other code goes to onError.
                                if (bean.getCode() == Code.OK || bean.getCode() == Code.NO_DATA) {
                                    resultListener.onSuccess(bean);
                                } else {
                                    // The error carries only the status code in its message, not
                                    // the decoded bean.
                                    resultListener.onError(new RuntimeException(" History Weather data is empty, " + bean.getCode()));
                                }
                            }
                        }
                    }
                });
            }
        });
    }

    /**
     * get Air History/Historical
     */
    public void getAirHistorical(
            final String location,
            final String date,
            final Lang lang,
            final Unit unit,
            final QWeather.OnResultAirHistoricalBeanListener resultListener) {
        // Builds the same query as the weather call, with the same optional lang and unit and the
        // gzip flag, signed last, and sends it to historical/air; only the decoded record set
        // differs.
        runWithDomains(new ApiTask() {
            @Override
            public void execute() {

                HashMap<String, String> params = new HashMap<>();
                params.put("location", location);
                params.put("date", date);
                if (lang != null) {
                    params.put("lang", lang.getCode());
                }
                if (unit != null) {
                    params.put("unit", unit.getCode());
                }
                params.put("gzip", "y");
                signParams(params);
                HttpClient client = HttpClient.getInstance();
                client.request(getDatasetApiBaseUrl() + "historical/air", params, new ResponseCallback<String>() {
                    @Override
                    public void onError(Throwable e) {
                        if (resultListener != null) {
                            // Transport failures pass straight to the listener.
                            resultListener.onError(e);
                        }
                    }

                    @Override
                    public void onSuccess(List<String> response) {
                        // As in the weather call, an absent or empty response list calls no
                        // listener method, and only the first element is decoded.
                        if (response != null && response.size() > 0) {
                            String zipData = response.get(0);
                            String[] line = zipData.split("\n");
                            // There is no daily record in this reply; all hourly air data goes
                            // into airHourlyBeans.
                            HistoricalAirBean bean = new HistoricalAirBean();
                            Basic basic = new Basic();
                            Refer refer = new Refer();

                            ArrayList<String> licenseList = new ArrayList<>();
                            ArrayList<String> sourcesList = new ArrayList<>();

                            ArrayList<HistoricalAirBean.AirHourlyBean> airHourlyBeans = new ArrayList<>();
                            for (int i = 0; i < line.length; i++) {
                                String curLine = line[i];
                                // As in the weather parser, the status line is not excluded from
                                // the tag checks below.
                                if (i == 0) {

                                    bean.setCode(Code.toEnum(curLine));
                                }

                                // the prefix checks below look at what the previous branch left of the line
                                if (curLine.startsWith("B")) {
                                    String data = curLine.substring(1);
                                    if (TextUtils.isEmpty(data)) {
                                        data = "000";
                                    }
                                    // each value: 3-character length prefix, then the value
                                    int length = Integer.parseInt(data, 0, 3, 16);

                                    String value = "";
                                    if (length > 0) {
                                        value = data.substring(3, 3 + length);
                                    }
                                    if (TextUtils.isEmpty(value)) {
                                        value = null;
                                    }
                                    curLine = data.substring(3 + length);
                                    // Only fxLink is taken from a B record here, whereas the ocean
                                    // parsers read an update time first; repeated B records
                                    // overwrite it.
                                    basic.setFxLink(value);
                                }

                                // curLine loses its tag here, so the RL check below tests only what
                                // follows "RS".
                                if (curLine.startsWith("RS")) {
                                    curLine = curLine.substring(2);
                                    // Sources and licenses follow the same rules as in the weather
                                    // parser: everything after the tag, split on |, appended
                                    // across lines.
                                    Collections.addAll(sourcesList, curLine.split("\\|"));
                                }

                                if (curLine.startsWith("RL")) {
                                    curLine = curLine.substring(2);
                                    Collections.addAll(licenseList, curLine.split("\\|"));
                                }

                                // The air hourly tag is two characters, so its data starts at
                                // index 2, and entries are split on | before their length prefixes
                                // are read.
                                if (curLine.startsWith("AH")) {
                                    String data = curLine.substring(2);
                                    String[] array = data.split("\\|");
                                    for (int k = 0; k < array.length; k++) {
                                        HistoricalAirBean.AirHourlyBean airHourlyBean = new HistoricalAirBean.AirHourlyBean();
                                        String entry = array[k];

                                        // Each entry yields 11 fields from pubTime to o3 in this
                                        // order; missing trailing fields become null through the
                                        // 000 padding, and extra text after o3 is dropped.
                                        for (int l = 0; l < 11; l++) {
                                            if (TextUtils.isEmpty(entry)) {
                                                entry = "000";
                                            }
                                            // Three hex digits again, 000 to fff, so up to 4095
                                            // characters per value; a non-hex prefix or an
                                            // overlong length throws out of onSuccess.
                                            int length = Integer.parseInt(entry, 0, 3, 16);

                                            String value = "";
                                            if (length > 0) {
                                                value = entry.substring(3, 3 + length);
                                            }
                                            if (TextUtils.isEmpty(value)) {
                                                value = null;
                                            }
                                            entry = entry.substring(3 + length);

                                            switch (l) {
                                                case 0:
                                                    airHourlyBean.setPubTime(value);
                                                    break;
                                                case 1:
                                                    airHourlyBean.setAqi(value);
                                                    break;
                                                case 2:
                                                    airHourlyBean.setLevel(value);
                                                    break;
                                                case 3:
                                                    airHourlyBean.setCategory(value);
                                                    break;
                                                case 4:
                                                    airHourlyBean.setPrimary(value);
                                                    break;
                                                case 5:
                                                    airHourlyBean.setPm10(value);
                                                    break;
                                                case 6:
                                                    airHourlyBean.setPm2p5(value);
                                                    break;
                                                case 7:
                                                    airHourlyBean.setNo2(value);
                                                    break;
                                                case 8:
                                                    airHourlyBean.setSo2(value);
                                                    break;
                                                case 9:
                                                    airHourlyBean.setCo(value);
                                                    break;
                                                case 10:
                                                    airHourlyBean.setO3(value);
                                                    break;
                                            }
                                        }
                                        // Entries from every AH record append in order, and an
                                        // empty entry between bars adds a bean whose fields are
                                        // all null.
                                        airHourlyBeans.add(airHourlyBean);
                                    }
                                }
                            }
                            refer.setSourcesList(sourcesList);
                            refer.setLicenseList(licenseList);

                            bean.setBasic(basic);
                            bean.setRefer(refer);
                            // The list is attached even when empty, so bean never receives null
                            // here.
                            bean.setAirHourlyBeans(airHourlyBeans);

                            if (resultListener != null) {
                                // Same rule as the weather call: OK and NO_DATA succeed, and any
                                // other code fails with the code in the message.
                                if (bean.getCode() == Code.OK || bean.getCode() == Code.NO_DATA) {
                                    resultListener.onSuccess(bean);
                                } else {
                                    resultListener.onError(new RuntimeException(" History Weather data is empty, " + bean.getCode()));
                                }
                            }
                        }
                    }
                });
            }
        });
    }
}
