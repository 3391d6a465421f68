/*
 * Fetches weather warnings over HTTP and turns the service's line-based text reply into bean
 * objects for a listener. Each public query builds a parameter map, runs signParams on it and
 * sends the request from inside an ApiTask given to runWithDomains. The first reply string is
 * split on newlines. Line zero gives the status code, and later lines are recognised by a prefix
 * and read as fields, each starting with a three-digit hexadecimal length. The parsed bean reaches
 * onSuccess only for OK or NO_DATA; other codes and transport failures go to onError.
 */
package com.qweather.sdk.request;

import android.content.Context;
import android.text.TextUtils;

import com.qweather.sdk.bean.Basic;
import com.qweather.sdk.bean.Refer;
import com.qweather.sdk.bean.base.Code;
import com.qweather.sdk.bean.base.Lang;
import com.qweather.sdk.bean.base.Range;
import com.qweather.sdk.bean.warning.WarningBean;
import com.qweather.sdk.bean.warning.WarningListBean;
import com.qweather.sdk.http.HttpClient;
import com.qweather.sdk.view.QWeather;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * 天气预警
 */
public class WarningService extends DomainManager {


    /**
     * Requests the list of locations that currently have warnings within the given range. The
     * listener may be null: the reply is still parsed, but no result is delivered.
     */
    public void queryWarningList(final Range range, final QWeather.OnResultWarningListListener listener) {
        // All work, including reading range, happens inside execute and not at the moment
        // queryWarningList is called; the map is built afresh each time execute runs.
        runWithDomains(new ApiTask() {
            @Override
            public void execute() {
                HashMap<String, String> params = new HashMap<>();
                // range.getCode() is read here, so a null range fails inside execute rather than
                // at the call site.
                params.put("range", range.getCode());
                params.put("gzip", "y");
                // signParams runs only after every entry, gzip included, is in the map, so it sees
                // the complete parameter set.
                signParams(params);
                // The endpoint is the SDK base URL with warning/list appended, and the callback
                // receives the reply as a list of strings.
                HttpClient.getInstance().request(getSdkBaseUrl()+"warning/list", params, new ResponseCallback<String>() {
                    @Override
                    public void onError(Throwable throwable) {
                        // Transport failures are passed on unchanged; a null listener just drops
                        // them.
                        if(listener != null) {
                            listener.onError(throwable);
                        }
                    }

                    @Override
                    public void onSuccess(List<String> dataList) {
                        // Only the first string of the reply is parsed and any later ones are
                        // ignored; a null or empty list triggers neither onSuccess nor onError.
                        if(dataList != null && dataList.size() > 0) {
                            String data = dataList.get(0);
                            String[] lines = data.split("\n");

                            WarningListBean warningListBean = new WarningListBean();
                            ArrayList<WarningListBean.WarningListBeanBase> warningListBeanBaseList = new ArrayList<>();

                            // Stays null unless some B line carries a non-empty value; a later B
                            // line overwrites an earlier one.
                            String updateTime = null;
                            for(int lineIndex = 0;lineIndex < lines.length;lineIndex++) {
                                String content = lines[lineIndex];
                                // The first line is read as the status code, but it is still
                                // tested for the B and WA prefixes below like any other line.
                                if(lineIndex == 0) {
                                    warningListBean.setCode(Code.toEnum(content));
                                }
                                if(content.startsWith("B")) {
                                    // Layout after B: three hex digits giving a length, then that
                                    // many characters of update time, then whatever follows. For
                                    // body "003abcWA..." the length is 3, the value is "abc", and
                                    // content continues as "WA...".
                                    String body = content.substring(1);
                                    if(TextUtils.isEmpty(body)) {
                                        // An empty B line is read as a zero-length field, which
                                        // yields a null update time.
                                        body = "000";
                                    }
                                    // Parses characters 0 to 2 of body in base 16, so "01A" gives
                                    // 26. A body shorter than three characters, or a length
                                    // running past the end, throws here or at the substring, and
                                    // nothing in this callback catches it.
                                    int length = Integer.parseInt(body,0,3,16);
                                    String value;
                                    if( length > 0) {
                                        value = body.substring(3,3+length);
                                    } else {
                                        value = "";
                                    }
                                    // A zero-length field becomes null, not an empty string.
                                    if(TextUtils.isEmpty(value)) {
                                        value = null;
                                    }
                                    updateTime = value;
                                    // Keeps the text after the field so that a WA record on the
                                    // same line is still seen by the check below.
                                    content = body.substring(3+length);
                                }

                                // After the two-letter WA prefix, entries are separated by |, and
                                // each entry holds only a length-prefixed location id.
                                if(content.startsWith("WA")) {
                                    content = content.substring(2);
                                    String[] warningLines = content.split("\\|");
                                    for(int warningIndex = 0;warningIndex < warningLines.length;warningIndex++) {
                                        WarningListBean.WarningListBeanBase warningListBeanBase = new WarningListBean.WarningListBeanBase();
                                        String warningLine = warningLines[warningIndex];
                                        String value = warningLine;
                                        // An empty entry, such as one between two adjacent |
                                        // characters, still yields a bean with a null location id
                                        // instead of being skipped; String.split drops only
                                        // trailing empty entries.
                                        if (TextUtils.isEmpty(value)) {
                                            value = "000";
                                        }
                                        // Only the first length-prefixed field of each entry is
                                        // read, and any characters after it are ignored. For
                                        // example, entry "004ab12" gives location id "ab12".
                                        int length = Integer.parseInt(value, 0, 3, 16);
                                        if (length > 0) {
                                            value = warningLine.substring(3, 3 + length);
                                        } else {
                                            value = "";
                                        }
                                        if (TextUtils.isEmpty(value)) {
                                            value = null;
                                        }
                                        warningListBeanBase.setLocationId(value);
                                        warningListBeanBaseList.add(warningListBeanBase);
                                    }
                                }
                            }
                            // Set once after all lines are read, so the last B line wins, and WA
                            // entries from every line end up in one list.
                            warningListBean.setUpdateTime(updateTime);
                            warningListBean.setWarningBean(warningListBeanBaseList);

                            if(listener != null) {
                                // NO_DATA still counts as success, so the caller may receive a
                                // bean whose warning list is empty.
                                if (warningListBean.getCode() == Code.OK || warningListBean.getCode() == Code.NO_DATA) {
                                    listener.onSuccess(warningListBean);
                                } else {
                                    // The message includes the Code value, so the caller can see
                                    // which status came back.
                                    listener.onError(new RuntimeException(" Alarm all data is empty, " + warningListBean.getCode()));
                                }
                            }
                        }
                    }
                });
            }
        });

    }

    /**
     * Requests the warnings in force at one location, optionally in a given language. location
     * goes into the map as given, and a null lang simply leaves the lang parameter out.
     */
    public void queryWarningNow(final String location, final Lang lang, final QWeather.OnResultWarningListener listener) {
        runWithDomains(new ApiTask() {
            @Override
            public void execute() {
                HashMap<String, String> params = new HashMap<>();
                params.put("location", location);
                if (lang != null) {
                    params.put("lang", lang.getCode());
                }
                params.put("gzip", "y");
                // As in the list query, signParams is called only once the map is complete.
                signParams(params);
                // Same request shape as the list query, but sent to warning/now.
                HttpClient.getInstance().request(getSdkBaseUrl()+"warning/now", params, new ResponseCallback<String>() {
                    @Override
                    public void onError(Throwable throwable) {
                        if(listener != null) {
                            listener.onError(throwable);
                        }
                    }

                    @Override
                    public void onSuccess(List<String> dataList) {
                        // As in the list query, only the first reply string is used, and an absent
                        // or empty reply produces no callback.
                        if(dataList != null && dataList.size() > 0) {
                            String data = dataList.get(0);
                            String[] lines = data.split("\n");

                            WarningBean warningBean = new WarningBean();
                            // Basic and Refer are filled from the B, RS and RL lines and attached
                            // to the bean only after the loop; if those lines are missing, they
                            // are attached unfilled.
                            Basic basic = new Basic();
                            Refer refer = new Refer();

                            // These lists accumulate across all lines, so several RS, RL or W
                            // lines append to them rather than replace each other.
                            ArrayList<String> licenseList = new ArrayList<>();
                            ArrayList<String> sourcesList = new ArrayList<>();
                            ArrayList<WarningBean.WarningBeanBase> warningBeanBaseList = new ArrayList<>();

                            for(int lineIndex = 0;lineIndex < lines.length;lineIndex++) {
                                String content = lines[lineIndex];
                                if(lineIndex == 0) {
                                    warningBean.setCode(Code.toEnum(content));
                                }


                                // Here the B record carries two fields in a row: update time, then
                                // fxLink, each given as three hex length digits followed by its
                                // value. For "003abc002xyW..." the loop sets update time "abc" and
                                // fxLink "xy", and leaves content at "W...".
                                if(content.startsWith("B")) {
                                    content = content.substring(1);
                                    for(int i = 0;i < 2;i++) {
                                        // Running out of characters before the second field gives
                                        // it zero length, so it becomes null instead of failing.
                                        if(TextUtils.isEmpty(content)) {
                                            content = "000";
                                        }
                                        int length = Integer.parseInt(content,0,3,16);
                                        String value;
                                        if( length > 0) {
                                            value = content.substring(3,3+length);
                                        } else {
                                            value = "";
                                        }
                                        if(TextUtils.isEmpty(value)) {
                                            value = null;
                                        }
                                        // Consuming the field here lets the next iteration, and
                                        // the W check below, start at the characters that follow.
                                        content = content.substring(3+length);
                                        switch (i) {
                                            case 0: basic.setUpdateTime(value);break;
                                            case 1: basic.setFxLink(value);break;
                                        }
                                    }
                                }

                                // After the single-letter W prefix, entries are separated by |,
                                // and each holds up to sixteen length-prefixed fields in the fixed
                                // order of the switch below.
                                if(content.startsWith("W")) {
                                    content = content.substring(1);
                                    String[] warningLines = content.split("\\|");
                                    for(int warningIndex = 0;warningIndex < warningLines.length;warningIndex++) {
                                        WarningBean.WarningBeanBase warningBeanBase = new WarningBean.WarningBeanBase();
                                        String warningLine = warningLines[warningIndex];
                                        // Fields are read strictly in position order, so a missing
                                        // middle field must still arrive as 000 to keep the later
                                        // fields aligned.
                                        for (int i = 0; i < 16; i++) {
                                            // Any parse or substring failure ends only this
                                            // entry's loop and leaves its remaining fields null;
                                            // the partly filled bean is still added below.
                                            try {
                                                if (TextUtils.isEmpty(warningLine)) {
                                                    // An exhausted entry reads as zero length, so its
                                                    // trailing fields become null without throwing.
                                                    warningLine = "000";
                                                }
                                                // Reads the first three characters in base 16; fewer
                                                // than three characters throws, and the catch below
                                                // handles it.
                                                int length = Integer.valueOf(warningLine.substring(0, 3),16);
                                                String value;
                                                if (length > 0) {
                                                    value = warningLine.substring(3, 3 + length);
                                                } else {
                                                    value = "";
                                                }
                                                if (TextUtils.isEmpty(value)) {
                                                    value = null;
                                                }
                                                // Drops the consumed length and value, so the next
                                                // field again starts at index 0.
                                                warningLine = warningLine.substring(3 + length);
                                                switch (i) {
                                                    case 0:
                                                        warningBeanBase.setId(value);
                                                        break;
                                                    case 1:
                                                        warningBeanBase.setPubTime(value);
                                                        break;
                                                    case 2:
                                                        warningBeanBase.setTitle(value);
                                                        break;
                                                    case 3:
                                                        warningBeanBase.setStartTime(value);
                                                        break;
                                                    case 4:
                                                        warningBeanBase.setEndTime(value);
                                                        break;
                                                    case 5:
                                                        warningBeanBase.setStatus(value);
                                                        break;
                                                    case 6:
                                                        warningBeanBase.setLevel(value);
                                                        break;
                                                    case 7:
                                                        warningBeanBase.setType(value);
                                                        break;
                                                    case 8:
                                                        // Turns each $EOF marker back into a line break,
                                                        // because the reply itself is split on newlines and
                                                        // the text cannot carry raw ones.
                                                        warningBeanBase.setText((value !=null)?value.replace("$EOF", "\n"):null);
                                                        break;
                                                    case 9:
                                                        warningBeanBase.setSender(value);
                                                        break;
                                                    case 10:
                                                        warningBeanBase.setTypeName(value);
                                                        break;
                                                    case 11:
                                                        warningBeanBase.setRelated(value);
                                                        break;
                                                    case 12:
                                                        warningBeanBase.setUrgency(value);
                                                        break;
                                                    case 13:
                                                        warningBeanBase.setCertainty(value);
                                                        break;
                                                    case 14:
                                                        warningBeanBase.setSeverity(value);
                                                        break;
                                                    case 15:
                                                        warningBeanBase.setSeverityColor(value);
                                                        break;
                                                }
                                            } catch (Exception e) {
                                                break;
                                            }
                                        }
                                        // Added even when no field parsed, so the list gets one
                                        // bean for each element the split produced.
                                        warningBeanBaseList.add(warningBeanBase);
                                    }
                                }

                                // RS strips its two-character prefix before passing content on,
                                // while the RL line below stays whole and is split from index 2.
                                if(content.startsWith("RS")) {
                                    content = content.substring(2);
                                    // Source entries are stored as raw strings with no length
                                    // prefix; empty inner segments stay as empty strings.
                                    Collections.addAll(sourcesList, content.split("\\|"));
                                }

                                if(content.startsWith("RL")) {
                                    // License entries follow the same rule as sources: raw
                                    // |-separated strings, with empty inner segments kept.
                                    Collections.addAll(licenseList, content.substring(2).split("\\|"));
                                }
                            }
                            // When no RS or RL line appears, these lists are passed empty, not
                            // null.
                            refer.setLicenseList(licenseList);
                            refer.setSourcesList(sourcesList);

                            warningBean.setBasic(basic);
                            warningBean.setRefer(refer);
                            warningBean.setWarningList(warningBeanBaseList);
                            if(listener != null) {
                                // Every code from the first line other than OK or NO_DATA ends in
                                // onError, with that code in the message.
                                if (warningBean.getCode() == Code.OK || warningBean.getCode() == Code.NO_DATA) {
                                    listener.onSuccess(warningBean);
                                } else {
                                    listener.onError( new RuntimeException(" Alarm data is empty, " + warningBean.getCode()));
                                }
                            }
                        }
                    }
                });
            }
        });

    }

    /**
     * The Context goes straight to DomainManager. The class declares no fields of its own, so each
     * query call runs independently of the others.
     */
    public WarningService(Context context) {
        super(context);
    }
}
