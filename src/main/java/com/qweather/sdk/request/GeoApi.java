/*
 * Sends four geo queries to the service and turns each reply into a result for the caller's
 * listener. Each public method wraps its work in an ApiTask handed to the inherited
 * runWithDomains; the task builds a parameter map, passes it through signParams and sends it with
 * the shared HttpClient to a path under getGeoApiBaseUrl(). Each reply is decoded from a
 * newline-separated text made of a status line, optional "RS" source and "RL" license lines, and
 * pipe-separated records of length-prefixed fields. The class keeps no fields, so calls share
 * nothing beyond what DomainManager holds.
 */
package com.qweather.sdk.request;

import android.content.Context;
import android.text.TextUtils;

import com.qweather.sdk.bean.Refer;
import com.qweather.sdk.bean.base.Code;
import com.qweather.sdk.bean.base.Lang;
import com.qweather.sdk.bean.base.Range;
import com.qweather.sdk.bean.base.Type;
import com.qweather.sdk.bean.geo.GeoBean;
import com.qweather.sdk.bean.geo.GeoPoiBean;
import com.qweather.sdk.http.HttpClient;
import com.qweather.sdk.view.QWeather;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * Declares no fields, so several calls can be in flight without sharing parsing state; each public
 * method returns nothing, and its outcome reaches the caller only through the listener it was
 * given.
 */
public class GeoApi extends DomainManager {
    /**
     * The context goes straight to DomainManager; the runWithDomains, signParams and
     * getGeoApiBaseUrl calls used below are inherited through that superclass.
     */
    public GeoApi(Context context) {
        super(context);
    }

    /**
     * 查询城市信息
     * @param location  搜索的城市或地区
     * @param adm       上级行政区划名称，用于排除重名的地区
     * @param range     搜索范围，可为空
     * @param number    返回城市的数量
     * @param lang      多语言，可为空
     */
    public void lookupCities(final String location, final String adm,
                             final Range range,
                             final int number,
                             final Lang lang,
                             final QWeather.OnResultGeoListener listener) {
        // The parameters are built and the request is sent only when the task handed to runWithDomains executes.
        // All inputs are captured as finals.
        runWithDomains(new ApiTask() {
            // If runWithDomains invokes this task more than once, each run builds its own map and
            // sends its own request with the same captured inputs.
            @Override
            public void execute() {
                // location is put without a check, so a null location becomes a null value in the
                // map rather than a missing key.
                HashMap<String, String> params = new HashMap<>();
                params.put("location", location);
                // With a null lang the key is left out entirely rather than sent empty.
                if (lang != null) {
                    params.put("lang", lang.getCode());
                }
                // number goes out as its decimal text, for example 10 becomes "10"; no range check
                // happens here, so zero or negative counts are sent unchanged.
                params.put("number", String.valueOf(number));
                // Only null drops adm; an empty string is still put and sent, unlike the city
                // argument of lookupPois, which TextUtils.isEmpty screens out.
                if (adm != null) {
                    params.put("adm", adm);
                }
                // A null range leaves the key out, so the request carries no range restriction.
                if (range != null) {
                    params.put("range", range.getCode());
                }
                // signParams receives the map only after every parameter is in it, so an entry
                // added after this call would not be seen by it.
                signParams(params);
                // The endpoint path is appended to the base URL read at execution time; the
                // callback below gets either a Throwable or the reply as a list of strings.
                HttpClient.getInstance().request(getGeoApiBaseUrl() + "city/lookup", params,
                        new ResponseCallback<String>() {
                            // Failures reported by HttpClient are forwarded unchanged; with no
                            // listener they are dropped without any trace.
                            @Override
                            public void onError(Throwable ex) {
                                if (listener != null) {
                                    listener.onError(ex);
                                }
                            }

                            // Decodes the reply text into a GeoBean: a status code, the source and
                            // license lists, and one LocationBean for each record entry.
                            @Override
                            public void onSuccess(List<String> data) {
                                // Only the first element is decoded and any further strings in
                                // data are ignored; a null or empty list goes to the else branch
                                // as an error.
                                if (null != data && data.size() > 0) {
                                    String text = data.get(0);
                                    // Java's split drops trailing empty strings, so a final
                                    // newline adds no record, but a blank line in the middle
                                    // becomes a record whose fields are all null.
                                    String[] resultArray = text.split("\n");
                                    GeoBean geoBean = new GeoBean();
                                    List<GeoBean.LocationBean> locationBeans = new ArrayList<>();
                                    // The Refer collects the "RS" and "RL" lists and is attached
                                    // to the bean after every line has been read.
                                    Refer refer = new Refer();

                                    List<String> licenseSource = new ArrayList<>();
                                    List<String> sources = new ArrayList<>();
                                    // The line at index 0 is treated as the status code; every
                                    // later line is classed by its first characters. A well-formed
                                    // record line starts with hex digits, and R is not one, so
                                    // records cannot be taken for tag lines.
                                    for (int i = 0; i < resultArray.length; i++) {
                                        String line = resultArray[i];
                                        if (i == 0) {
                                            // Code.toEnum turns the status text into the Code
                                            // value that later decides between onSuccess and
                                            // onError.
                                            geoBean.setCode(Code.toEnum(line));
                                        } else if (line.startsWith("RS")) {
                                            // The two-character tag is cut off and the rest split
                                            // on pipes, so "RSa|b" adds "a" and "b" in order;
                                            // repeated RS lines keep appending to the same list.
                                            Collections.addAll(sources, line.substring(2).split("\\|"));
                                        } else if (line.startsWith("RL")) {
                                            // Same handling as the sources line, feeding the
                                            // license list instead.
                                            Collections.addAll(licenseSource, line.substring(2).split("\\|"));
                                        } else {
                                            // Each pipe-separated entry is one location, so one
                                            // line may carry several records; a field containing a
                                            // pipe would be cut into extra entries and misread.
                                            String[] contentArray = line.split("\\|");
                                            for (int k = 0; k < contentArray.length; k++) {
                                                GeoBean.LocationBean locationBean = new GeoBean.LocationBean();
                                                String subStr = contentArray[k];
                                                // Thirteen fields are read in a fixed order that
                                                // matches cases 0 to 12 of the switch; reordering
                                                // either side would put values into the wrong
                                                // setters.
                                                for (int j = 0; j < 13; j++) {
                                                    // Once an entry has run out of characters, "000" is
                                                    // substituted so every remaining field decodes as
                                                    // zero-length and ends up null; a short entry such
                                                    // as "004Test" yields name "Test" and null for the
                                                    // other twelve fields.
                                                    if (TextUtils.isEmpty(subStr)) {
                                                        subStr = "000";
                                                    }
                                                    // The first three characters are parsed as a
                                                    // hexadecimal length, so each prefix must be exactly
                                                    // three hex digits: "00A" means 10 characters and
                                                    // "01F" means 31.
                                                    int length = Integer.parseInt(subStr, 0, 3, 16);
                                                    // Length 0 gives empty content directly; otherwise
                                                    // the next length characters are taken, which
                                                    // requires the remaining entry to hold at least 3 +
                                                    // length characters.
                                                    String content = length > 0 ? subStr.substring(3, 3 + length) : "";
                                                    // Empty text is stored as null, so the bean reports
                                                    // an absent field as null rather than as "".
                                                    if (TextUtils.isEmpty(content)) {
                                                        content = null;
                                                    }

                                                    // Dropping the prefix and the content moves on to
                                                    // the next field; for example "004Test00212" becomes
                                                    // "00212" after the name, then "12" is read as the
                                                    // id and the entry is left empty.
                                                    subStr = subStr.substring(length + 3);
                                                    switch (j) {
                                                        case 0:
                                                            locationBean.setName(content);
                                                            break;
                                                        case 1:
                                                            locationBean.setId(content);
                                                            break;
                                                        case 2:
                                                            locationBean.setLat(content);
                                                            break;
                                                        case 3:
                                                            locationBean.setLon(content);
                                                            break;
                                                        case 4:
                                                            locationBean.setAdm2(content);
                                                            break;
                                                        case 5:
                                                            locationBean.setAdm1(content);
                                                            break;
                                                        case 6:
                                                            locationBean.setCountry(content);
                                                            break;
                                                        case 7:
                                                            locationBean.setTz(content);
                                                            break;
                                                        case 8:
                                                            locationBean.setUtcOffset(content);
                                                            break;
                                                        case 9:
                                                            locationBean.setIsDst(content);
                                                            break;
                                                        case 10:
                                                            locationBean.setType(content);
                                                            break;
                                                        case 11:
                                                            locationBean.setRank(content);
                                                            break;
                                                        case 12:
                                                            locationBean.setFxLink(content);
                                                            break;
                                                    }

                                                }
                                                // Every entry yields one bean, even one whose fields
                                                // are all null, and beans keep the order of entries
                                                // across all record lines; characters left after the
                                                // thirteenth field are ignored.
                                                locationBeans.add(locationBean);
                                            }
                                        }
                                    }
                                    // The Refer and the bean list are attached whatever the status
                                    // code, so records are parsed even for an error code, though
                                    // on that path only the code reaches the listener.
                                    refer.setLicenseList(licenseSource);
                                    refer.setSourcesList(sources);
                                    geoBean.setRefer(refer);
                                    geoBean.setLocationBean(locationBeans);

                                    // Parsing runs even when listener is null; the decoded result
                                    // is then discarded.
                                    if (listener != null) {
                                        // OK and NO_DATA both count as success, so a NO_DATA reply
                                        // reaches onSuccess with whatever records were decoded;
                                        // any other code becomes a RuntimeException whose message
                                        // carries the code.
                                        if (geoBean.getCode() == Code.OK || geoBean.getCode() == Code.NO_DATA) {
                                            listener.onSuccess(geoBean);
                                        } else {
                                            listener.onError(new RuntimeException("GeoBean data is empty, " + geoBean.getCode()));
                                        }
                                    }
                                } else {
                                    // This message has no code, because no status line was read.
                                    if (listener != null) {
                                        listener.onError(new RuntimeException("GeoBean data is empty"));
                                    }
                                }
                            }
                        });
            }
        });
    }

    /**
     * 搜索POI
     * @param location  要搜索的位置
     * @param city      所在城市，可为空
     * @param type      POI类型
     * @param number    返回POI的个数
     * @param lang      多语言，可为空
     */
    public void lookupPois(final String location, final String city,
                          final Type type,
                          final int number,
                          final Lang lang,
                          final QWeather.OnResultGeoPoiListener listener) {
        // The request is built and sent only when the task handed to runWithDomains executes.
        runWithDomains(new ApiTask() {
            // Builds and sends the POI search; the request differs from lookupCities in its
            // required type and its optional city.
            @Override
            public void execute() {
                // As in lookupCities, location is put without a check, so a null location becomes
                // a null map value.
                HashMap<String, String> params = new HashMap<>();
                if (lang != null) {
                    params.put("lang", lang.getCode());
                }
                params.put("location", location);
                // type must not be null, because getCode() is called on it without a check.
                params.put("type", type.getCode());
                // city is left out when null or empty, a stricter test than the null-only check
                // applied to adm in lookupCities.
                if (!TextUtils.isEmpty(city)) {
                    params.put("city", city);
                }
                // number is sent as decimal text without any range check.
                params.put("number", String.valueOf(number));

                // Every parameter is in the map before signParams is called.
                signParams(params);
                // Same callback shape as lookupCities, but the reply is decoded into a GeoPoiBean.
                HttpClient.getInstance().request(getGeoApiBaseUrl() + "poi/lookup", params,
                        new ResponseCallback<String>() {
                            // Failures from HttpClient pass straight to the listener, or are
                            // dropped when it is null.
                            @Override
                            public void onError(Throwable ex) {
                                if (listener != null) {
                                    listener.onError(ex);
                                }
                            }

                            // Decodes the same line format as lookupCities, but each entry becomes
                            // a GeoPoiBean.Poi stored with setPoiList.
                            @Override
                            public void onSuccess(List<String> data) {
                                // Only the first string in data is parsed.
                                if (null != data && data.size() > 0) {
                                    String text = data.get(0);
                                    // Split on newlines; trailing empty lines are dropped, while a
                                    // blank line in the middle still yields one all-null Poi.
                                    String[] resultArray = text.split("\n");
                                    GeoPoiBean geoBean = new GeoPoiBean();
                                    List<GeoPoiBean.Poi> locationBeans = new ArrayList<>();
                                    Refer refer = new Refer();

                                    List<String> licenseSource = new ArrayList<>();
                                    List<String> sources = new ArrayList<>();
                                    // The line at index 0 holds the status code; "RS" and "RL"
                                    // lines fill the source and license lists, and all other lines
                                    // carry Poi entries.
                                    for (int i = 0; i < resultArray.length; i++) {
                                        String line = resultArray[i];
                                        if (i == 0) {
                                            geoBean.setCode(Code.toEnum(line));
                                        } else if (line.startsWith("RS")) {
                                            Collections.addAll(sources, line.substring(2).split("\\|"));
                                        } else if (line.startsWith("RL")) {
                                            Collections.addAll(licenseSource, line.substring(2).split("\\|"));
                                        } else {
                                            String[] contentArray = line.split("\\|");
                                            for (int k = 0; k < contentArray.length; k++) {
                                                GeoPoiBean.Poi locationBean = new GeoPoiBean.Poi();
                                                String subStr = contentArray[k];
                                                // Twelve fields here, not thirteen: a Poi has no
                                                // fxLink, so a thirteenth field in an entry is left
                                                // unread and ignored.
                                                for (int j = 0; j < 12; j++) {
                                                    // An exhausted entry is replaced by "000", so the
                                                    // remaining fields decode as null instead of failing
                                                    // to parse.
                                                    if (TextUtils.isEmpty(subStr)) {
                                                        subStr = "000";
                                                    }
                                                    // Three hex digits give the field length; for
                                                    // example "005Store" gives length 5 and content
                                                    // "Store".
                                                    int length = Integer.parseInt(subStr, 0, 3, 16);
                                                    String content = length > 0 ? subStr.substring(3, 3 + length) : "";
                                                    if (TextUtils.isEmpty(content)) {
                                                        content = null;
                                                    }

                                                    // Skips past the prefix and the content so the next
                                                    // pass reads the following field.
                                                    subStr = subStr.substring(length + 3);
                                                    switch (j) {
                                                        case 0:
                                                            locationBean.setName(content);
                                                            break;
                                                        case 1:
                                                            locationBean.setId(content);
                                                            break;
                                                        case 2:
                                                            locationBean.setLat(content);
                                                            break;
                                                        case 3:
                                                            locationBean.setLon(content);
                                                            break;
                                                        case 4:
                                                            locationBean.setAdm2(content);
                                                            break;
                                                        case 5:
                                                            locationBean.setAdm1(content);
                                                            break;
                                                        case 6:
                                                            locationBean.setCountry(content);
                                                            break;
                                                        case 7:
                                                            locationBean.setTz(content);
                                                            break;
                                                        case 8:
                                                            locationBean.setUtcOffset(content);
                                                            break;
                                                        case 9:
                                                            locationBean.setIsDst(content);
                                                            break;
                                                        case 10:
                                                            locationBean.setType(content);
                                                            break;
                                                        case 11:
                                                            locationBean.setRank(content);
                                                            break;
                                                    }

                                                }
                                                // One Poi is added for each entry, in the order the
                                                // entries appear.
                                                locationBeans.add(locationBean);
                                            }
                                        }
                                    }
                                    refer.setSourcesList(sources);
                                    refer.setLicenseList(licenseSource);
                                    geoBean.setPoiList(locationBeans);
                                    // The bean is complete before the status check below, whatever
                                    // the code turns out to be.
                                    geoBean.setRefer(refer);

                                    if (listener != null) {
                                        // OK and NO_DATA go to onSuccess; every other code is
                                        // reported as an error carrying the code.
                                        if (geoBean.getCode() == Code.OK || geoBean.getCode() == Code.NO_DATA) {
                                            listener.onSuccess(geoBean);
                                        } else {
                                            listener.onError(new RuntimeException("GeoBean poi data is empty, " + geoBean.getCode()));
                                        }
                                    }
                                } else {
                                    if (listener != null) {
                                        // A null or empty data list is reported as an error, not
                                        // as no answer at all.
                                        listener.onError(new RuntimeException("GeoBean poi data is empty"));
                                    }
                                }
                            }
                        });
            }
        });
    }

    /**
     * Sends number, range and lang to the city/top endpoint and decodes the reply exactly as
     * lookupCities does; unlike that method, no location is sent. number is not declared final but
     * is effectively final, which lets the anonymous task read it.
     */
    public void getTopCities(
            int number, final Range range, final Lang lang, final QWeather.OnResultGeoListener listener) {
        // The request is built and sent only when the task handed to runWithDomains executes.
        runWithDomains(new ApiTask() {
            @Override
            public void execute() {
                // No location key is put here; only lang, number and range can appear in this
                // request.
                HashMap<String, String> params = new HashMap<>();
                if (lang != null) {
                    params.put("lang", lang.getCode());
                }
                // number + "" yields the same decimal text as the String.valueOf(number) used in
                // the other methods.
                params.put("number", number + "");
                // A null range leaves the key out, as in lookupCities.
                if (range != null) {
                    params.put("range", range.getCode());
                }
                // Signing follows the last put, so every parameter is in the map when signParams
                // runs.
                signParams(params);
                // Reuses the city record format, so the reply is decoded into a GeoBean of
                // LocationBean entries.
                HttpClient.getInstance().request(getGeoApiBaseUrl() + "city/top", params,
                        new ResponseCallback<String>() {
                            // Failures are forwarded to the listener unchanged.
                            @Override
                            public void onError(Throwable ex) {
                                if (listener != null) {
                                    listener.onError(ex);
                                }
                            }

                            @Override
                            public void onSuccess(List<String> data) {
                                // Only the first string in data is parsed.
                                if (null != data && data.size() > 0) {
                                    String text = data.get(0);
                                    // Trailing empty lines are dropped by split; the first
                                    // remaining line must be the status code.
                                    String[] resultArray = text.split("\n");
                                    GeoBean geoBean = new GeoBean();
                                    List<GeoBean.LocationBean> locationBeans = new ArrayList<>();
                                    Refer refer = new Refer();

                                    List<String> licenseSource = new ArrayList<>();
                                    List<String> sources = new ArrayList<>();
                                    // The classification is identical to lookupCities: status
                                    // first, then tag lines and record lines in any order.
                                    for (int i = 0; i < resultArray.length; i++) {
                                        String line = resultArray[i];
                                        if (i == 0) {
                                            geoBean.setCode(Code.toEnum(line));
                                        } else if (line.startsWith("RS")) {
                                            Collections.addAll(sources, line.substring(2).split("\\|"));
                                        } else if (line.startsWith("RL")) {
                                            Collections.addAll(licenseSource, line.substring(2).split("\\|"));
                                        } else {
                                            String[] contentArray = line.split("\\|");
                                            for (int k = 0; k < contentArray.length; k++) {
                                                GeoBean.LocationBean locationBean = new GeoBean.LocationBean();
                                                String subStr = contentArray[k];

                                                // Thirteen fields, including fxLink at index 12, as
                                                // in lookupCities.
                                                for (int j = 0; j < 13; j++) {
                                                    if (TextUtils.isEmpty(subStr)) {
                                                        subStr = "000";
                                                    }
                                                    // The hex prefix gives the length of the field that
                                                    // follows.
                                                    int length = Integer.parseInt(subStr, 0, 3, 16);
                                                    String content = length > 0 ? subStr.substring(3, 3 + length) : "";
                                                    if (TextUtils.isEmpty(content)) {
                                                        content = null;
                                                    }

                                                    // Moves past the field just read so the next pass
                                                    // starts at the following prefix.
                                                    subStr = subStr.substring(length + 3);
                                                    switch (j) {
                                                        case 0:
                                                            locationBean.setName(content);
                                                            break;
                                                        case 1:
                                                            locationBean.setId(content);
                                                            break;
                                                        case 2:
                                                            locationBean.setLat(content);
                                                            break;
                                                        case 3:
                                                            locationBean.setLon(content);
                                                            break;
                                                        case 4:
                                                            locationBean.setAdm2(content);
                                                            break;
                                                        case 5:
                                                            locationBean.setAdm1(content);
                                                            break;
                                                        case 6:
                                                            locationBean.setCountry(content);
                                                            break;
                                                        case 7:
                                                            locationBean.setTz(content);
                                                            break;
                                                        case 8:
                                                            locationBean.setUtcOffset(content);
                                                            break;
                                                        case 9:
                                                            locationBean.setIsDst(content);
                                                            break;
                                                        case 10:
                                                            locationBean.setType(content);
                                                            break;
                                                        case 11:
                                                            locationBean.setRank(content);
                                                            break;
                                                        case 12:
                                                            locationBean.setFxLink(content);
                                                            break;
                                                    }

                                                }
                                                // Each entry, complete or short, adds one
                                                // LocationBean.
                                                locationBeans.add(locationBean);
                                            }
                                        }
                                    }
                                    // Sources and licenses are attached whatever the status code.
                                    refer.setLicenseList(licenseSource);
                                    refer.setSourcesList(sources);
                                    geoBean.setRefer(refer);
                                    geoBean.setLocationBean(locationBeans);

                                    if (listener != null) {
                                        // Only OK and NO_DATA reach onSuccess; this method's error
                                        // messages start with "search data is empty" rather than
                                        // the GeoBean wording used in lookupCities.
                                        if (geoBean.getCode() == Code.OK || geoBean.getCode() == Code.NO_DATA) {
                                            listener.onSuccess(geoBean);
                                        } else {
                                            listener.onError(new RuntimeException("search data is empty, " + geoBean.getCode()));
                                        }
                                    }
                                } else {
                                    if (listener != null) {
                                        // A null or empty data list is reported as an error, not
                                        // as no answer at all.
                                        listener.onError(new RuntimeException("search data is empty"));
                                    }
                                }
                            }
                        });
            }
        });
    }

    /**
     * 获取附近的POI
     * @param location  地图中心点
     * @param radius    搜索半径
     * @param number    每一次返回POI的个数
     * @param type      POI类型
     * @param lang      多语言，可为空
     */
    public void getNearbyPois(final String location,
                           final int radius,
                           final int number,
                           final Type type,
                           final Lang lang,
                           final QWeather.OnResultGeoPoiListener listener) {
        // The request is built and sent only when the task handed to runWithDomains executes.
        runWithDomains(new ApiTask() {
            // Builds and sends the radius search; unlike lookupPois, it has no city filter, and
            // radius is always sent.
            @Override
            public void execute() {
                HashMap<String, String> params = new HashMap<>();
                if (lang != null) {
                    params.put("lang", lang.getCode());
                }
                // location is put without a check, as in the other methods.
                params.put("location", location);
                // type must not be null, since getCode() is called on it without a check.
                params.put("type", type.getCode());
                // radius and number are sent as decimal text with no range checks, so zero or
                // negative values go out unchanged.
                params.put("radius", String.valueOf(radius));
                params.put("number", String.valueOf(number));
                // All four or five parameters are in place before signParams runs.
                signParams(params);
                // Targets poi/range; the reply uses the same twelve-field Poi format as
                // lookupPois.
                HttpClient.getInstance().request(getGeoApiBaseUrl() + "poi/range", params,
                        new ResponseCallback<String>() {
                            // Failures pass straight through to the listener.
                            @Override
                            public void onError(Throwable ex) {
                                if (listener != null) {
                                    listener.onError(ex);
                                }
                            }

                            @Override
                            public void onSuccess(List<String> data) {
                                // Only the first string in data is parsed.
                                if (null != data && data.size() > 0) {
                                    String text = data.get(0);
                                    // Lines come from the first reply string; later strings in
                                    // data are never read.
                                    String[] resultArray = text.split("\n");
                                    GeoPoiBean geoBean = new GeoPoiBean();
                                    List<GeoPoiBean.Poi> locationBeans = new ArrayList<>();
                                    Refer refer = new Refer();

                                    List<String> licenseSource = new ArrayList<>();
                                    List<String> sources = new ArrayList<>();
                                    // Status line first, then "RS", "RL" and record lines, classed
                                    // as in lookupPois.
                                    for (int i = 0; i < resultArray.length; i++) {
                                        String line = resultArray[i];
                                        if (i == 0) {
                                            geoBean.setCode(Code.toEnum(line));
                                        } else if (line.startsWith("RS")) {
                                            Collections.addAll(sources, line.substring(2).split("\\|"));
                                        } else if (line.startsWith("RL")) {
                                            Collections.addAll(licenseSource, line.substring(2).split("\\|"));
                                        } else {
                                            String[] contentArray = line.split("\\|");
                                            for (int k = 0; k < contentArray.length; k++) {
                                                GeoPoiBean.Poi locationBean = new GeoPoiBean.Poi();
                                                String subStr = contentArray[k];
                                                // Twelve fields per Poi; any thirteenth field in an
                                                // entry is ignored.
                                                for (int j = 0; j < 12; j++) {
                                                    if (TextUtils.isEmpty(subStr)) {
                                                        subStr = "000";
                                                    }
                                                    // Each prefix must be three hex digits, for example
                                                    // "00C" for a 12-character field.
                                                    int length = Integer.parseInt(subStr, 0, 3, 16);
                                                    String content = length > 0 ? subStr.substring(3, 3 + length) : "";
                                                    if (TextUtils.isEmpty(content)) {
                                                        content = null;
                                                    }

                                                    // Advancing past prefix and content keeps the fields
                                                    // aligned with the switch cases.
                                                    subStr = subStr.substring(length + 3);
                                                    switch (j) {
                                                        case 0:
                                                            locationBean.setName(content);
                                                            break;
                                                        case 1:
                                                            locationBean.setId(content);
                                                            break;
                                                        case 2:
                                                            locationBean.setLat(content);
                                                            break;
                                                        case 3:
                                                            locationBean.setLon(content);
                                                            break;
                                                        case 4:
                                                            locationBean.setAdm2(content);
                                                            break;
                                                        case 5:
                                                            locationBean.setAdm1(content);
                                                            break;
                                                        case 6:
                                                            locationBean.setCountry(content);
                                                            break;
                                                        case 7:
                                                            locationBean.setTz(content);
                                                            break;
                                                        case 8:
                                                            locationBean.setUtcOffset(content);
                                                            break;
                                                        case 9:
                                                            locationBean.setIsDst(content);
                                                            break;
                                                        case 10:
                                                            locationBean.setType(content);
                                                            break;
                                                        case 11:
                                                            locationBean.setRank(content);
                                                            break;
                                                    }

                                                }
                                                // One Poi is added for each entry, all-null ones
                                                // included.
                                                locationBeans.add(locationBean);
                                            }
                                        }
                                    }
                                    refer.setLicenseList(licenseSource);
                                    refer.setSourcesList(sources);
                                    geoBean.setRefer(refer);
                                    // The Poi list is attached even when the code will be reported
                                    // as an error.
                                    geoBean.setPoiList(locationBeans);

                                    if (listener != null) {
                                        // NO_DATA counts as success here as well, so the listener
                                        // can get an empty Poi list through onSuccess.
                                        if (geoBean.getCode() == Code.OK || geoBean.getCode() == Code.NO_DATA) {
                                            listener.onSuccess(geoBean);
                                        } else {
                                            // Any code other than OK or NO_DATA reaches the
                                            // listener only as a message; the parsed bean is not
                                            // passed on.
                                            listener.onError(new RuntimeException("GeoBean poi data is empty, " + geoBean.getCode()));
                                        }
                                    }
                                } else {
                                    if (listener != null) {
                                        // A null or empty data list is reported as an error, not
                                        // as no answer at all.
                                        listener.onError(new RuntimeException("GeoBean poi data is empty"));
                                    }
                                }
                            }
                        });
            }
        });
    }
}
