/*
 * Fetches daily, hourly and current weather and lifestyle indices over HTTP, and turns each text
 * reply into bean objects for the caller's listener. Each public method builds a parameter map,
 * passes it to signParams, picks an endpoint path under getSdkBaseUrl, and sends the request
 * through HttpClient inside an ApiTask run by the inherited runWithDomains. A reply arrives as one
 * string split into lines: the first line is read as a status Code, and lines starting with B, F,
 * H, N, RS or RL fill the basic info, the records and the reference lists. Fields inside B, F, H
 * and N lines are a three-hex-digit length followed by that many characters. The listener gets
 * onSuccess only for Code.OK or Code.NO_DATA, and onError for any other code or a failed request.
 */
package com.qweather.sdk.request;

import android.content.Context;
import android.text.TextUtils;

import com.qweather.sdk.bean.Basic;
import com.qweather.sdk.bean.Refer;
import com.qweather.sdk.bean.base.Code;
import com.qweather.sdk.bean.base.IndicesType;
import com.qweather.sdk.bean.base.Lang;
import com.qweather.sdk.bean.base.Unit;
import com.qweather.sdk.bean.indices.IndicesBean;
import com.qweather.sdk.bean.weather.WeatherDailyBean;
import com.qweather.sdk.bean.weather.WeatherHourlyBean;
import com.qweather.sdk.bean.weather.WeatherNowBean;
import com.qweather.sdk.http.HttpClient;
import com.qweather.sdk.view.QWeather;

import text.StringUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no fields of its own. Every call builds its own map, URL, beans and lists inside its task,
 * so concurrent calls share only what DomainManager and the HttpClient singleton hold.
 */
public class WeatherFetcher extends DomainManager {
    /**
     * Hands context straight to DomainManager; nothing else is kept here.
     */
    public WeatherFetcher(Context context) {
        super(context);
    }

    /**
     * Requests a daily forecast for location and passes the parsed WeatherDailyBean to listener.
     * days selects the endpoint. Building the request, the network call and the parsing all happen
     * inside the ApiTask handed to runWithDomains.
     */
    public void fetchDailyWeather(final String location, final Lang lang, final Unit unit, final int days, final QWeather.OnResultWeatherDailyListener listener) {
        // The request is built and sent only inside execute(), which runWithDomains from
        // DomainManager invokes. This method returns nothing; results reach the caller only
        // through the listener callbacks.
        runWithDomains(new ApiTask() {
            @Override
            public void execute() {
                // The map is local to one execute() run, so separate calls never see each other's
                // parameters.
                HashMap<String, String> params = new HashMap<>();
                params.put("location", location);
                // lang and unit are optional. When either is null its key is left out of the map
                // entirely rather than sent with an empty value.
                if (lang != null) {
                    params.put("lang", lang.getCode());
                }
                if (unit != null) {
                    params.put("unit", unit.getCode());
                }

                // gzip=y is sent on every daily request, whatever the arguments.
                params.put("gzip", "y");
                // signParams receives the finished map. A parameter put into the map after this
                // call would not be present when signParams ran.
                signParams(params);

                // Starts from the 3-day path, so any days value outside 3, 7, 10, 15 and 30 (for
                // example 5 or 0) still requests weather/3d. The case 3 branch below rebuilds this
                // same string.
                String url = StringUtil.concat(new StringBuilder(), getSdkBaseUrl(), "weather/3d");

                // Maps days to an endpoint segment: 7 gives base plus weather/7d, and 30 gives
                // weather/30d. There is no default branch, so unmatched values keep the URL built
                // just above.
                switch (days) {
                    case 3:
                        url = StringUtil.concat(new StringBuilder(), getSdkBaseUrl(), "weather/3d");
                        break;
                    case 7:
                        url = StringUtil.concat(new StringBuilder(), getSdkBaseUrl(), "weather/7d");
                        break;
                    case 10:
                        url = StringUtil.concat(new StringBuilder(), getSdkBaseUrl(), "weather/10d");
                        break;
                    case 15:
                        url = StringUtil.concat(new StringBuilder(), getSdkBaseUrl(), "weather/15d");
                        break;
                    case 30:
                        url = StringUtil.concat(new StringBuilder(), getSdkBaseUrl(), "weather/30d");
                        break;
                }

                // The callback receives the reply as a List<String>, and only its first element is
                // parsed. onError below forwards the Throwable unchanged.
                HttpClient.getInstance().request(url, params, new ResponseCallback<String>() {
                    @Override
                    public void onSuccess(List<String> list) {
                        // A null or empty list ends here without any listener call, so the caller
                        // hears nothing for that reply.
                        if (list != null && list.size() > 0) {
                            // Each newline-separated line is one group, and its kind comes from
                            // its leading letters. The split is on \n only, so a line ending in a
                            // carriage return keeps that character.
                            String[] textLines = list.get(0).split("\n");

                            WeatherDailyBean weatherDailyBean = new WeatherDailyBean();
                            Basic basic = new Basic();
                            ArrayList<WeatherDailyBean.DailyBean> dailyBeans = new ArrayList<>();

                            // bList collects the RS entries and lList the RL entries. They become
                            // the Refer's sources list and license list after the loop.
                            List<String> bList = new ArrayList<>();
                            List<String> lList = new ArrayList<>();

                            for (int j = 0; j < textLines.length; j++) {
                                String curLine = textLines[j];
                                // Only the first line sets the status code. That line is still
                                // tested against every prefix below, like any other line.
                                if (j == 0) {
                                    weatherDailyBean.setCode(Code.toEnum(curLine));
                                }
                                // A B line holds two length-prefixed fields after the B: update
                                // time, then fx link. Example: B005abcde000 gives updateTime abcde
                                // and fxLink null, because the second header 000 declares length
                                // 0.
                                if (curLine.startsWith("B")) {
                                    curLine = curLine.substring(1);
                                    String[] nTexts = new String[2];
                                    for (int i = 0; i < 2; i++) {
                                        // When the text runs out before both fields are read, the
                                        // empty remainder is replaced by a zero-length header. The
                                        // missing fields then become null instead of making
                                        // parseInt throw on an empty string.
                                        if (TextUtils.isEmpty(curLine)) {
                                            curLine = "000";
                                        }
                                        // Reads characters 0 to 2 as a hexadecimal length: 00a
                                        // means 10, 01a means 26, and fff is the largest, 4095. A
                                        // non-hex header throws NumberFormatException, and a
                                        // remainder of one or two characters throws
                                        // IndexOutOfBoundsException; either one propagates out of
                                        // onSuccess.
                                        int nTLen = Integer.parseInt(curLine, 0, 3, 16);
                                        // Takes the nTLen characters after the header. A declared
                                        // length longer than the text that remains throws
                                        // StringIndexOutOfBoundsException.
                                        nTexts[i] = nTLen>0? curLine.substring(3, 3 + nTLen):"";
                                        // Empty fields are stored as null, so Basic ends up with
                                        // null rather than an empty string for a missing value.
                                        if (TextUtils.isEmpty(nTexts[i])) {
                                            nTexts[i] = null;
                                        }
                                        // Drops the header and the field just read, so the next
                                        // pass starts at the following header. After the last
                                        // field, curLine keeps whatever text is left over.
                                        curLine = curLine.substring(3 + nTLen);
                                        // Position alone decides the setter: index 0 is the update
                                        // time and index 1 the fx link.
                                        switch (i) {
                                            case 0: {
                                                basic.setUpdateTime(nTexts[i]);
                                                break;
                                            }
                                            case 1: {
                                                basic.setFxLink(nTexts[i]);
                                                break;
                                            }
                                        }
                                    }
                                }
                                // An F line holds forecast days separated by |. The B branch may
                                // already have shortened curLine, so this test and the later ones
                                // look at the remaining text, not the original line.
                                if (curLine.startsWith("F")) {
                                    curLine = curLine.substring(1);
                                    // split drops trailing empty strings, so Frec1|rec2| yields
                                    // two records. An F line with nothing after the letter yields
                                    // one empty record, which becomes a DailyBean whose 27 fields
                                    // are all null.
                                    String[] array = curLine.split("\\|");
                                    for (int d = 0; d < array.length; d++) {
                                        WeatherDailyBean.DailyBean bean = new WeatherDailyBean.DailyBean();
                                        // Each record holds 27 length-prefixed fields in a fixed
                                        // order, from forecast date at index 0 to moon phase icon
                                        // at index 26. Fields past the end of a short record read
                                        // as null, and text after the 27th field is ignored.
                                        String[] nTexts = new String[27];
                                        String nLine = array[d];
                                        for (int i = 0; i < 27; i++) {
                                            // The same fallback as in the B branch: once a record
                                            // is used up, every later index sees header 000 and
                                            // gets null.
                                            if (TextUtils.isEmpty(nLine)) {
                                                nLine = "000";
                                            }
                                            // This is the same three-hex-digit header as the B
                                            // line. For example, 003abc yields abc for this field
                                            // and leaves the rest of nLine for index i+1.
                                            int nTLen = Integer.parseInt(nLine, 0, 3, 16);
                                            nTexts[i] = nTLen > 0? nLine.substring(3, 3 + nTLen):"";
                                            if (TextUtils.isEmpty(nTexts[i])) {
                                                nTexts[i] = null;
                                            }
                                            nLine = nLine.substring(3 + nTLen);
                                            // Index i is the only link between a position in the
                                            // text and a setter. Adding or reordering a field
                                            // means changing the array size, the loop bound and
                                            // this table together.
                                            switch (i) {
                                                case 0: {
                                                    bean.setFxDate(nTexts[i]);
                                                    break;
                                                }
                                                case 1: {
                                                    bean.setSunrise(nTexts[i]);
                                                    break;
                                                }
                                                case 2: {
                                                    bean.setSunset(nTexts[i]);
                                                    break;
                                                }
                                                case 3: {
                                                    bean.setMoonRise(nTexts[i]);
                                                    break;
                                                }
                                                case 4: {
                                                    bean.setMoonSet(nTexts[i]);
                                                    break;
                                                }
                                                case 5: {
                                                    bean.setMoonPhase(nTexts[i]);
                                                    break;
                                                }
                                                case 6: {
                                                    bean.setTempMax(nTexts[i]);
                                                    break;
                                                }
                                                case 7: {
                                                    bean.setTempMin(nTexts[i]);
                                                    break;
                                                }
                                                case 8: {
                                                    bean.setIconDay(nTexts[i]);
                                                    break;
                                                }
                                                case 9: {
                                                    bean.setTextDay(nTexts[i]);
                                                    break;
                                                }
                                                case 10: {
                                                    bean.setIconNight(nTexts[i]);
                                                    break;
                                                }
                                                case 11: {
                                                    bean.setTextNight(nTexts[i]);
                                                    break;
                                                }
                                                case 12: {
                                                    bean.setWind360Day(nTexts[i]);
                                                    break;
                                                }
                                                case 13: {
                                                    bean.setWindDirDay(nTexts[i]);
                                                    break;
                                                }
                                                case 14: {
                                                    bean.setWindScaleDay(nTexts[i]);
                                                    break;
                                                }
                                                case 15: {
                                                    bean.setWindSpeedDay(nTexts[i]);
                                                    break;
                                                }
                                                case 16: {
                                                    bean.setWind360Night(nTexts[i]);
                                                    break;
                                                }
                                                case 17: {
                                                    bean.setWindDirNight(nTexts[i]);
                                                    break;
                                                }
                                                case 18: {
                                                    bean.setWindScaleNight(nTexts[i]);
                                                    break;
                                                }
                                                case 19: {
                                                    bean.setWindSpeedNight(nTexts[i]);
                                                    break;
                                                }
                                                case 20: {
                                                    bean.setHumidity(nTexts[i]);
                                                    break;
                                                }
                                                case 21: {
                                                    bean.setPrecip(nTexts[i]);
                                                    break;
                                                }
                                                case 22: {
                                                    bean.setPressure(nTexts[i]);
                                                    break;
                                                }
                                                case 23: {
                                                    bean.setVis(nTexts[i]);
                                                    break;
                                                }
                                                case 24: {
                                                    bean.setCloud(nTexts[i]);
                                                    break;
                                                }
                                                case 25: {
                                                    bean.setUvIndex(nTexts[i]);
                                                    break;
                                                }
                                                case 26: {
                                                    bean.setMoonPhaseIcon(nTexts[i]);
                                                    break;
                                                }
                                            }
                                        }
                                        // One bean is added per |-separated record, in the order
                                        // the records appear in the line.
                                        dailyBeans.add(bean);
                                    }
                                }

                                // The "RS" prefix is stripped here before the list is filled. The
                                // "RL" branch below instead keeps the whole line and splits it from
                                // index 2.
                                if (curLine.startsWith("RS")) {
                                    curLine = curLine.substring(2);
                                    // Entries are appended, so several RS lines add up in one
                                    // sources list. A bare RS with nothing after it adds a single
                                    // empty string, because splitting an empty string yields one
                                    // element.
                                    Collections.addAll(bList, curLine.split("\\|"));
                                }

                                if (curLine.startsWith("RL")) {
                                    // Example: RLa|b adds a and b to lList. Repeated RL lines
                                    // append to the same list.
                                    Collections.addAll(lList, curLine.substring(2).split("\\|"));
                                }
                            }

                            // Refer, the daily list and Basic are attached even when no matching
                            // lines arrived. The bean is therefore handed non-null lists, possibly
                            // empty, and a Basic whose fields may be null.
                            Refer refer = new Refer();
                            refer.setSourcesList(bList);
                            refer.setLicenseList(lList);
                            weatherDailyBean.setDaily(dailyBeans);
                            weatherDailyBean.setBasic(basic);
                            weatherDailyBean.setRefer(refer);
                            // With a null listener, the parsed bean is built and then dropped.
                            if (listener != null) {
                                // NO_DATA counts as success, so the listener may receive a bean
                                // with an empty daily list. Every other code, including whatever
                                // Code.toEnum yields for an unexpected first line, goes to
                                // onError.
                                if (weatherDailyBean.getCode() == Code.OK || weatherDailyBean.getCode() == Code.NO_DATA) {
                                    listener.onSuccess(weatherDailyBean);
                                } else {
                                    // The message carries the status code. onError does not
                                    // receive the bean, so this is how the caller learns which
                                    // code arrived.
                                    listener.onError(new RuntimeException(" Weather data is empty, " + weatherDailyBean.getCode()));
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Failures that HttpClient reports reach the listener unchanged. With a
                        // null listener they are ignored.
                        if (listener != null) {
                            listener.onError(t);
                        }
                    }
                });
            }
        });
    }


    /**
     * Same flow as fetchDailyWeather, but for hourly data. hours picks weather/24h, 72h or 168h, H
     * lines carry |-separated records of 14 length-prefixed fields, and the result is a
     * WeatherHourlyBean.
     */
    public void fetchHourlyWeather(final String location, final Lang lang, final Unit unit, final int hours, final QWeather.OnResultWeatherHourlyListener listener) {
        runWithDomains(new ApiTask() {
            @Override
            public void execute() {
                HashMap<String, String> params = new HashMap<>();
                params.put("location", location);
                // As in the daily request, a null lang or unit leaves its key out of the map.
                if (lang != null) {
                    params.put("lang", lang.getCode());
                }
                if (unit != null) {
                    params.put("unit", unit.getCode());
                }
                params.put("gzip", "y");
                // Signing happens after every parameter, gzip included, is in the map; any new
                // parameter belongs above this call.
                signParams(params);

                // Any hours value other than 72 or 168 (for example 12 or 48) keeps the 24h path
                // set here. The case 24 branch rebuilds the same string.
                String url = StringUtil.concat(new StringBuilder(), getSdkBaseUrl(), "weather/24h");
                switch (hours){
                    case 24:
                        url = StringUtil.concat(new StringBuilder(), getSdkBaseUrl(), "weather/24h");
                        break;
                    case 72:
                        url = StringUtil.concat(new StringBuilder(), getSdkBaseUrl(), "weather/72h");
                        break;
                    case 168:
                        url = StringUtil.concat(new StringBuilder(), getSdkBaseUrl(), "weather/168h");
                        break;
                }
                // Reply handling mirrors the daily reply; only the record prefix, the field count
                // and the bean types differ.
                HttpClient.getInstance().request(url, params, new ResponseCallback<String>() {
                    @Override
                    public void onSuccess(List<String> list) {
                        // A null or empty reply list produces no listener call at all.
                        if (list != null && list.size() > 0) {
                            String[] textLines = list.get(0).split("\n");

                            WeatherHourlyBean weatherHourlyBean = new WeatherHourlyBean();
                            Basic basic = new Basic();
                            ArrayList<WeatherHourlyBean.HourlyBean> hourlyBeans = new ArrayList<>();

                            List<String> bList = new ArrayList<>();
                            List<String> lList = new ArrayList<>();

                            for (int j = 0; j < textLines.length; j++) {
                                String curLine = textLines[j];
                                if (j == 0) {
                                    weatherHourlyBean.setCode(Code.toEnum(curLine));
                                }
                                // Same two B fields as in the daily reply. Example: B000003xyz
                                // leaves updateTime null and sets fxLink to xyz.
                                if (curLine.startsWith("B")) {
                                    curLine = curLine.substring(1);
                                    String[] nTexts = new String[2];
                                    for (int i = 0; i < 2; i++) {
                                        if (TextUtils.isEmpty(curLine)) {
                                            curLine = "000";
                                        }
                                        // Example: header 00c means a 12-character field follows.
                                        int nTLen = Integer.parseInt(curLine, 0, 3, 16);
                                        nTexts[i] = nTLen>0?curLine.substring(3, 3 + nTLen):"";
                                        if (TextUtils.isEmpty(nTexts[i])) {
                                            nTexts[i] = null;
                                        }
                                        // The shortened curLine is what the H, RS and RL tests
                                        // below see.
                                        curLine = curLine.substring(3 + nTLen);
                                        switch (i) {
                                            case 0: {
                                                basic.setUpdateTime(nTexts[i]);
                                                break;
                                            }
                                            case 1: {
                                                basic.setFxLink(nTexts[i]);
                                                break;
                                            }
                                        }
                                    }
                                }
                                // An H line holds hourly records split on |. Like the daily F
                                // branch, it tests the text left after any B parsing on the same
                                // line.
                                if (curLine.startsWith("H")) {
                                    curLine = curLine.substring(1);
                                    String[] array = curLine.split("\\|");
                                    for (int d = 0; d < array.length; d++) {
                                        WeatherHourlyBean.HourlyBean bean = new WeatherHourlyBean.HourlyBean();
                                        // 14 fields per hour, from forecast time at index 0 to dew
                                        // point at index 13. A record with only 5 fields fills
                                        // indexes 0 to 4 and leaves 5 to 13 null through the 000
                                        // fallback.
                                        String[] nTexts = new String[14];
                                        String nLine = array[d];
                                        for (int i = 0; i < 14; i++) {
                                            if (TextUtils.isEmpty(nLine)) {
                                                nLine = "000";
                                            }
                                            // Example: record 002ab001c gives field 0 ab and field
                                            // 1 c. The remainder is then empty, so fields 2 to 13
                                            // become null.
                                            int nTLen = Integer.parseInt(nLine, 0, 3, 16);
                                            nTexts[i] = nTLen>0? nLine.substring(3, 3 + nTLen):"";
                                            if (TextUtils.isEmpty(nTexts[i])) {
                                                nTexts[i] = null;
                                            }
                                            nLine = nLine.substring(3 + nTLen);
                                            // The hourly order differs from the daily one: pop
                                            // sits at index 10 and dew at index 13. The two index
                                            // tables cannot be swapped.
                                            switch (i) {
                                                case 0: {
                                                    bean.setFxTime(nTexts[i]);
                                                    break;
                                                }
                                                case 1: {
                                                    bean.setTemp(nTexts[i]);
                                                    break;
                                                }
                                                case 2: {
                                                    bean.setIcon(nTexts[i]);
                                                    break;
                                                }
                                                case 3: {
                                                    bean.setText(nTexts[i]);
                                                    break;
                                                }
                                                case 4: {
                                                    bean.setWind360(nTexts[i]);
                                                    break;
                                                }
                                                case 5: {
                                                    bean.setWindDir(nTexts[i]);
                                                    break;
                                                }
                                                case 6: {
                                                    bean.setWindScale(nTexts[i]);
                                                    break;
                                                }
                                                case 7: {
                                                    bean.setWindSpeed(nTexts[i]);
                                                    break;
                                                }
                                                case 8: {
                                                    bean.setHumidity(nTexts[i]);
                                                    break;
                                                }
                                                case 9: {
                                                    bean.setPrecip(nTexts[i]);
                                                    break;
                                                }
                                                case 10: {
                                                    bean.setPop(nTexts[i]);
                                                    break;
                                                }
                                                case 11: {
                                                    bean.setPressure(nTexts[i]);
                                                    break;
                                                }
                                                case 12: {
                                                    bean.setCloud(nTexts[i]);
                                                    break;
                                                }
                                                case 13: {
                                                    bean.setDew(nTexts[i]);
                                                    break;
                                                }
                                            }
                                        }
                                        // Beans are appended in record order. Several H lines add
                                        // their records to the same list.
                                        hourlyBeans.add(bean);
                                    }
                                }

                                // Sources add up across all RS lines of the reply, each line split
                                // on |.
                                if (curLine.startsWith("RS")) {
                                    curLine = curLine.substring(2);
                                    Collections.addAll(bList, curLine.split("\\|"));
                                }

                                // License entries from every RL line are appended to lList.
                                if (curLine.startsWith("RL")) {
                                    Collections.addAll(lList, curLine.substring(2).split("\\|"));
                                }

                            }


                            // Basic, the hourly list and Refer are always set, even when the reply
                            // had only a status line.
                            Refer refer = new Refer();
                            refer.setSourcesList(bList);
                            refer.setLicenseList(lList);
                            weatherHourlyBean.setBasic(basic);
                            weatherHourlyBean.setHourly(hourlyBeans);
                            weatherHourlyBean.setRefer(refer);
                            if (listener != null) {
                                // NO_DATA is treated as success here too, so an empty hourly list
                                // can reach onSuccess.
                                if (weatherHourlyBean.getCode() == Code.OK || weatherHourlyBean.getCode() == Code.NO_DATA) {
                                    listener.onSuccess(weatherHourlyBean);
                                } else {
                                    // Unlike the daily and current handlers, this message omits
                                    // the status code, so the caller cannot see which code caused
                                    // the error.
                                    listener.onError(new RuntimeException(" Weather data is empty "));
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Transport errors are forwarded as they are. With a null listener they
                        // are dropped.
                        if (listener != null) {
                            listener.onError(t);
                        }
                    }
                });
            }
        });
    }

    /**
     * Current conditions: there is no duration argument and a single fixed path, weather/now. The
     * N line holds one record of 15 fields rather than a |-separated list.
     */
    public void fetchNowWeather(final String location, final Lang lang, final Unit unit, final QWeather.OnResultWeatherNowListener listener) {
        runWithDomains(new ApiTask() {
            @Override
            public void execute() {
                HashMap<String, String> params = new HashMap<>();
                params.put("location", location);
                if (lang != null) {
                    params.put("lang", lang.getCode());
                }
                if (unit != null) {
                    params.put("unit", unit.getCode());
                }
                params.put("gzip", "y");
                // Signed after lang, unit and gzip are in place, the same order as in the other
                // requests.
                signParams(params);

                // Fixed endpoint; no argument changes the path.
                String url = StringUtil.concat(new StringBuilder(), getSdkBaseUrl(), "weather/now");

                HttpClient.getInstance().request(url, params, new ResponseCallback<String>() {
                    @Override
                    public void onSuccess(List<String> list) {
                        // As in the other handlers, a null or empty list means no listener call.
                        if (list != null && list.size() > 0) {
                            String[] textLines = list.get(0).split("\n");
                            //将文本填入实体类中
                            WeatherNowBean weatherNowBean = new WeatherNowBean();
                            // setNow always receives this object, even when no N line arrived. In
                            // that case its fields keep whatever values a new NowBaseBean starts
                            // with.
                            WeatherNowBean.NowBaseBean nowBaseBean = new WeatherNowBean.NowBaseBean();
                            Basic basic = new Basic();

                            List<String> bList = new ArrayList<>();
                            List<String> lList = new ArrayList<>();

                            for (int j = 0; j < textLines.length; j++) {
                                String curLine = textLines[j];
                                if (j == 0) {
                                    weatherNowBean.setCode(Code.toEnum(curLine));
                                }
                                // The two B fields fill Basic exactly as in the forecast replies.
                                if (curLine.startsWith("B")) {
                                    curLine = curLine.substring(1);
                                    String[] nTexts = new String[2];
                                    for (int i = 0; i < 2; i++) {
                                        if (TextUtils.isEmpty(curLine)) {
                                            curLine = "000";
                                        }
                                        // Example: header 010 means a 16-character field follows.
                                        int nTLen = Integer.parseInt(curLine, 0, 3, 16);
                                        nTexts[i] = nTLen>0? curLine.substring(3, 3 + nTLen):"";
                                        if (TextUtils.isEmpty(nTexts[i])) {
                                            nTexts[i] = null;
                                        }
                                        curLine = curLine.substring(3 + nTLen);
                                        switch (i) {
                                            case 0: {
                                                basic.setUpdateTime(nTexts[i]);
                                                break;
                                            }
                                            case 1: {
                                                basic.setFxLink(nTexts[i]);
                                                break;
                                            }
                                        }
                                    }
                                }
                                // The N line is not split on |; its 15 fields are read straight
                                // from the rest of the line. If several N lines arrive, the later
                                // one overwrites the same nowBaseBean field by field, including
                                // with nulls.
                                if (curLine.startsWith("N")) {
                                    curLine = curLine.substring(1);
                                    // Fields run from observation time at index 0 to dew point at
                                    // index 14. Text after the 15th field stays in curLine and is
                                    // only tested for the RS and RL prefixes.
                                    String[] nTexts = new String[15];
                                    for (int i = 0; i < 15; i++) {
                                        if (TextUtils.isEmpty(curLine)) {
                                            curLine = "000";
                                        }
                                        // Example: 00212 read as field 1 sets temp to 12, and the
                                        // rest of the line moves on to the feels-like field.
                                        int nTLen = Integer.parseInt(curLine, 0, 3, 16);
                                        nTexts[i] = nTLen>0? curLine.substring(3, 3 + nTLen):"";
                                        if (TextUtils.isEmpty(nTexts[i])) {
                                            nTexts[i] = null;
                                        }
                                        // Once curLine is used up, the 000 fallback above gives
                                        // null for every remaining index.
                                        curLine = curLine.substring(3 + nTLen);
                                        switch (i) {
                                            case 0: {
                                                nowBaseBean.setObsTime(nTexts[i]);
                                                break;
                                            }
                                            case 1: {
                                                nowBaseBean.setTemp(nTexts[i]);
                                                break;
                                            }
                                            case 2: {
                                                nowBaseBean.setFeelsLike(nTexts[i]);
                                                break;
                                            }
                                            case 3: {
                                                nowBaseBean.setIcon(nTexts[i]);
                                                break;
                                            }
                                            case 4: {
                                                nowBaseBean.setText(nTexts[i]);
                                                break;
                                            }
                                            case 5: {
                                                nowBaseBean.setWind360(nTexts[i]);
                                                break;
                                            }
                                            case 6: {
                                                nowBaseBean.setWindDir(nTexts[i]);
                                                break;
                                            }
                                            case 7: {
                                                nowBaseBean.setWindScale(nTexts[i]);
                                                break;
                                            }
                                            case 8: {
                                                nowBaseBean.setWindSpeed(nTexts[i]);
                                                break;
                                            }
                                            case 9: {
                                                nowBaseBean.setHumidity(nTexts[i]);
                                                break;
                                            }
                                            case 10: {
                                                nowBaseBean.setPrecip(nTexts[i]);
                                                break;
                                            }
                                            case 11: {
                                                nowBaseBean.setPressure(nTexts[i]);
                                                break;
                                            }
                                            case 12: {
                                                nowBaseBean.setVis(nTexts[i]);
                                                break;
                                            }
                                            case 13: {
                                                nowBaseBean.setCloud(nTexts[i]);
                                                break;
                                            }
                                            case 14: {
                                                nowBaseBean.setDew(nTexts[i]);
                                                break;
                                            }
                                        }
                                    }
                                }

                                if (curLine.startsWith("RS")) {
                                    curLine = curLine.substring(2);
                                    // Sources from every RS line are appended to bList.
                                    Collections.addAll(bList, curLine.split("\\|"));
                                }

                                if (curLine.startsWith("RL")) {
                                    // Each RL line adds its |-separated entries to lList.
                                    Collections.addAll(lList, curLine.substring(2).split("\\|"));
                                }
                            }

                            // Refer, Basic and the now record are set before the code check, so
                            // the bean is complete whichever callback runs.
                            Refer refer = new Refer();
                            refer.setSourcesList(bList);
                            refer.setLicenseList(lList);
                            weatherNowBean.setBasic(basic);
                            weatherNowBean.setNow(nowBaseBean);
                            weatherNowBean.setRefer(refer);

                            if (listener != null) {
                                // OK and NO_DATA go to onSuccess; any other code goes to onError
                                // with the code in the message.
                                if (weatherNowBean.getCode() == Code.OK || weatherNowBean.getCode() == Code.NO_DATA) {
                                    listener.onSuccess(weatherNowBean);
                                } else {
                                    listener.onError(new RuntimeException(" Weather data is empty, " + weatherNowBean.getCode()));
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        if (listener != null) {
                            // HttpClient failures pass straight to the listener.
                            listener.onError(t);
                        }
                    }
                });
            }
        });
    }

    /**
     * Lifestyle indices. type lists the index kinds to request; days equal to 1 selects
     * indices/1d, and any other value selects indices/3d. F lines carry |-separated records of 6
     * fields. No unit parameter is sent.
     */
    public void fetchIndices(final String location, final Lang lang, final List<IndicesType> type, final int days, final QWeather.OnResultIndicesListener listener) {
        runWithDomains(new ApiTask() {
            @Override
            public void execute() {
                HashMap<String, String> params = new HashMap<>();
                params.put("location", location);
                StringBuilder indicesType = new StringBuilder();
                // Joins the type codes with commas, with no trailing comma: codes a and b give
                // a,b. An empty list sends type as an empty string, and a null list throws here
                // inside execute() before anything is sent.
                for (int i = 0; i < type.size(); i++) {
                    indicesType.append(type.get(i).getCode());
                    if (i < type.size() - 1) {
                        indicesType.append(",");
                    }
                }
                params.put("type", indicesType.toString());
                params.put("gzip", "y");
                // lang is optional and is omitted when null. Its key is added after gzip, but
                // HashMap order does not matter.
                if (lang != null) {
                    params.put("lang", lang.getCode());
                }

                // signParams runs only after location, type, gzip and lang are all in the map.
                signParams(params);

                // This is the default path. Only days == 1 switches to indices/1d, so 3, 7 or 0
                // all request indices/3d.
                String url = StringUtil.concat(new StringBuilder(), getSdkBaseUrl(), "indices/3d");
                if (days == 1) {
                    url = StringUtil.concat(new StringBuilder(), getSdkBaseUrl(), "indices/1d");
                }

                HttpClient.getInstance().request(url, params, new ResponseCallback<String>() {
                    @Override
                    public void onSuccess(List<String> list) {
                        // No listener call happens for a null or empty reply list.
                        if (list != null && list.size() > 0) {
                            //使用换行符分割文本
                            String[] textLines = list.get(0).split("\n");
                            //将文本填入实体类中
                            IndicesBean indicesBean = new IndicesBean();
                            Basic basic = new Basic();
                            // Refer is created before the loop here, unlike in the weather
                            // handlers, but it is filled only after the loop.
                            Refer refer = new Refer();
                            List<String> bList = new ArrayList<>();
                            List<String> lList = new ArrayList<>();
                            List<IndicesBean.DailyBean> dailyBeans = new ArrayList<>();
                            for (int j = 0; j < textLines.length; j++) {
                                String curLine = textLines[j];
                                if (j == 0) {
                                    indicesBean.setCode(Code.toEnum(curLine));
                                }
                                // The same two-field B layout fills Basic's update time and fx
                                // link.
                                if (curLine.startsWith("B")) {
                                    curLine = curLine.substring(1);
                                    String[] nTexts = new String[2];
                                    for (int i = 0; i < 2; i++) {
                                        if (TextUtils.isEmpty(curLine)) {
                                            curLine = "000";
                                        }
                                        int nTLen = Integer.parseInt(curLine, 0, 3, 16);
                                        nTexts[i] = nTLen>0?curLine.substring(3, 3 + nTLen):"";
                                        if (TextUtils.isEmpty(nTexts[i])) {
                                            nTexts[i] = null;
                                        }
                                        curLine = curLine.substring(3 + nTLen);
                                        switch (i) {
                                            case 0: {
                                                basic.setUpdateTime(nTexts[i]);
                                                break;
                                            }
                                            case 1: {
                                                basic.setFxLink(nTexts[i]);
                                                break;
                                            }
                                        }
                                    }
                                }
                                // Each |-separated record becomes one IndicesBean.DailyBean. All
                                // records go into one flat list with no grouping by date or type.
                                if (curLine.startsWith("F")) {
                                    curLine = curLine.substring(1);
                                    String[] array = curLine.split("\\|");
                                    for (int d = 0; d < array.length; d++) {
                                        IndicesBean.DailyBean bean = new IndicesBean.DailyBean();
                                        // Six fields: date, type, name, level, category and text
                                        // at indexes 0 to 5. Fields past the end of a short record
                                        // are null.
                                        String[] nTexts = new String[6];
                                        String nLine = array[d];
                                        for (int i = 0; i < 6; i++) {
                                            if (TextUtils.isEmpty(nLine)) {
                                                nLine = "000";
                                            }
                                            // Example: record 001x003abc gives date x and type
                                            // abc, and the remaining four fields come out null.
                                            int nTLen = Integer.parseInt(nLine, 0, 3, 16);
                                            nTexts[i] = nTLen>0? nLine.substring(3, 3 + nTLen):"";
                                            if (TextUtils.isEmpty(nTexts[i])) {
                                                nTexts[i] = null;
                                            }
                                            nLine = nLine.substring(3 + nTLen);
                                            switch (i) {
                                                case 0: {
                                                    bean.setDate(nTexts[i]);
                                                    break;
                                                }
                                                case 1: {
                                                    bean.setType(nTexts[i]);
                                                    break;
                                                }
                                                case 2: {
                                                    bean.setName(nTexts[i]);
                                                    break;
                                                }
                                                case 3: {
                                                    bean.setLevel(nTexts[i]);
                                                    break;
                                                }
                                                case 4: {
                                                    bean.setCategory(nTexts[i]);
                                                    break;
                                                }
                                                case 5: {
                                                    bean.setText(nTexts[i]);
                                                    break;
                                                }
                                            }
                                        }
                                        // Records are added in reply order, across all F lines.
                                        dailyBeans.add(bean);
                                    }
                                }

                                if (curLine.startsWith("RS")) {
                                    curLine = curLine.substring(2);
                                    Collections.addAll(bList, curLine.split("\\|"));
                                }

                                // RL entries are appended to the license list as in the weather
                                // replies.
                                if (curLine.startsWith("RL")) {
                                    Collections.addAll(lList, curLine.substring(2).split("\\|"));
                                }

                            }

                            // The lists are filled into the Refer created before the loop.
                            refer.setSourcesList(bList);
                            refer.setLicenseList(lList);
                            indicesBean.setBasic(basic);
                            indicesBean.setRefer(refer);
                            indicesBean.setDailyList(dailyBeans);

                            if (listener != null) {
                                // NO_DATA is success here as well, so an empty index list can
                                // reach onSuccess.
                                if (indicesBean.getCode() == Code.OK || indicesBean.getCode() == Code.NO_DATA) {
                                    listener.onSuccess(indicesBean);
                                } else {
                                    // The message text names lifestyle data and omits the status
                                    // code.
                                    listener.onError(new RuntimeException(" LifeStyle data is empty "));
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Request failures reach the listener unchanged.
                        if (listener != null) {
                            listener.onError(t);
                        }
                    }
                });


            }
        });
    }
}
