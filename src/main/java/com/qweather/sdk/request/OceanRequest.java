/*
 * Requests ocean tide and ocean current data for a location and date, then turns the line-based
 * text reply into TideBean or CurrentsBean objects for the caller's listener. Each method wraps
 * its work in an ApiTask for runWithDomains, signs a map of location, date and gzip, and sends it
 * through the shared HttpClient to the SDK base URL. The first reply line is only the status code.
 * Each later line can match at most one tag (RS, RL, B, TF or TH), and every field is a
 * three-hex-digit length followed by that many characters. OK and NO_DATA go to onSuccess; other
 * codes and transport errors go to onError.
 */
package com.qweather.sdk.request;

import android.content.Context;
import android.text.TextUtils;

import com.qweather.sdk.bean.Basic;
import com.qweather.sdk.bean.Refer;
import com.qweather.sdk.bean.base.Code;
import com.qweather.sdk.bean.ocean.CurrentsBean;
import com.qweather.sdk.bean.ocean.TideBean;
import com.qweather.sdk.http.HttpClient;
import com.qweather.sdk.view.QWeather;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no state of its own; every call builds fresh maps, lists and beans.
 */
public class OceanRequest extends DomainManager {
    public OceanRequest(Context context) {
        super(context);
    }

    public void getOceanTide(
            final String location,
            final String date,
            final QWeather.OnResultOceanTideListener resultListener) {
        // Nothing is sent until runWithDomains calls execute. No lang or unit is sent for ocean
        // data, and location and date are put in as given, null included.
        runWithDomains(new ApiTask() {
            @Override
            public void execute() {

                HashMap<String, String> params = new HashMap<>();
                params.put("location", location);
                params.put("date", date);
                params.put("gzip", "y");
                // signParams runs after all three parameters are in place; anything put later
                // would not be visible to it.
                signParams(params);
                HttpClient client = HttpClient.getInstance();
                // The tide endpoint sits under getSdkBaseUrl(), not the dataset base URL that the
                // historical calls use.
                client.request(getSdkBaseUrl() + "ocean/tide", params, new ResponseCallback<String>() {
                    @Override
                    public void onError(Throwable e) {
                        if (resultListener != null) {
                            // Transport failures pass straight to the listener without decoding.
                            resultListener.onError(e);
                        }
                    }

                    @Override
                    public void onSuccess(List<String> response) {
                        // An absent or empty response list ends the callback with no listener
                        // call; only the first element is decoded.
                        if (response != null && response.size() > 0) {
                            String zipData = response.get(0);
                            // Trailing newlines yield no blank records, because split drops
                            // trailing empty strings.
                            String[] line = zipData.split("\n");
                            TideBean bean = new TideBean();
                            Basic basic = new Basic();

                            ArrayList<String> sourcesList = new ArrayList<>();
                            ArrayList<String> licenseList = new ArrayList<>();
                            // Tide table entries and hourly tide heights collect in separate lists
                            // and are set on the bean only after all lines are read.
                            ArrayList<TideBean.TideTableBase> tideTableBases = new ArrayList<>();
                            ArrayList<TideBean.TideHourlyBase> hourlyBases = new ArrayList<>();

                            for (int i = 0; i < line.length; i++) {
                                String curLine = line[i];
                                // The else keeps the status line out of every tag check, so a code
                                // can never be misread as a record.
                                if (i == 0) {

                                    bean.setCode(Code.toEnum(curLine));
                                } else {
                                    // Only the split skips the two-character tag instead of cutting
                                    // curLine. The B, TF and TH checks below therefore test the full
                                    // unchanged line.
                                    if (curLine.startsWith("RS")) {
                                        // Repeated RS or RL lines append to their lists, and empty
                                        // text between two bars adds an empty string.
                                        Collections.addAll(sourcesList, curLine.substring(2).split("\\|"));
                                    }

                                    if (curLine.startsWith("RL")) {
                                        Collections.addAll(licenseList, curLine.substring(2).split("\\|"));
                                    }

                                    // B carries two fields, updateTime then fxLink. Text after
                                    // them is not used, and curLine is not updated, so other tags
                                    // need their own lines.
                                    if (curLine.startsWith("B")) {
                                        String data = curLine.substring(1);

                                        // If the text ends after updateTime, the 000 padding makes
                                        // fxLink null; for example B003abc sets updateTime to abc
                                        // and fxLink to null. Repeated B lines overwrite both
                                        // fields.
                                        for (int j = 0; j < 2; j++) {
                                            if (TextUtils.isEmpty(data)) {
                                                data = "000";
                                            }
                                            // each value: 3-character length prefix, then the value
                                            int length = Integer.parseInt(data, 0, 3, 16);

                                            // Three hex digits cap each value at fff, 4095
                                            // characters; 00c, for instance, reads 12 characters.
                                            String value = "";
                                            if (length > 0) {
                                                value = data.substring(3, 3 + length);
                                            }
                                            if (TextUtils.isEmpty(value)) {
                                                value = null;
                                            }
                                            // A non-hex prefix or a length longer than the
                                            // remaining text throws from parseInt or substring
                                            // inside onSuccess.
                                            data = data.substring(3 + length);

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

                                    // Each TF line carries tide table entries separated by |, each
                                    // read as three fields: fxTime, height, then type.
                                    if (curLine.startsWith("TF")) {
                                        String data = curLine.substring(2);
                                        // Splitting on | comes before the length prefixes are
                                        // read, so a value containing | would be cut across two
                                        // entries.
                                        String[] array = data.split("\\|");
                                        for (int k = 0; k < array.length; k++) {
                                            TideBean.TideTableBase tideTableBase = new TideBean.TideTableBase();
                                            String entry = array[k];

                                            // Missing trailing fields become null through the
                                            // padding, and text after the third field is dropped;
                                            // an empty entry between bars yields a table entry
                                            // with all three fields null.
                                            for (int l = 0; l < 3; l++) {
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
                                                        tideTableBase.setFxTime(value);
                                                        break;
                                                    case 1:
                                                        tideTableBase.setHeight(value);
                                                        break;
                                                    case 2:
                                                        tideTableBase.setType(value);
                                                        break;
                                                }
                                            }
                                            // Entries from every TF line append in the order read.
                                            tideTableBases.add(tideTableBase);
                                        }
                                    }

                                    // TH entries carry only two fields, fxTime and height; any
                                    // further text in an entry is ignored.
                                    if (curLine.startsWith("TH")) {
                                        String data = curLine.substring(2);
                                        String[] array = data.split("\\|");
                                        for (int k = 0; k < array.length; k++) {
                                            TideBean.TideHourlyBase hourlyBase = new TideBean.TideHourlyBase();
                                            String entry = array[k];

                                            for (int l = 0; l < 2; l++) {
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
                                                        hourlyBase.setFxTime(value);
                                                        break;
                                                    case 1:
                                                        hourlyBase.setHeight(value);
                                                        break;
                                                }
                                            }
                                            // Hourly entries from every TH line append in order.
                                            hourlyBases.add(hourlyBase);
                                        }
                                    }
                                }
                            }

                            // Lists are attached even when empty, so bean never receives null
                            // lists from this parser.
                            Refer refer = new Refer();
                            refer.setSourcesList(sourcesList);
                            refer.setLicenseList(licenseList);

                            bean.setTideHourlyList(hourlyBases);
                            bean.setTideTable(tideTableBases);
                            bean.setBasic(basic);
                            bean.setRefer(refer);

                            if (resultListener != null) {
                                // NO_DATA is treated as success, so the listener can receive a
                                // bean with empty lists; any other code becomes a RuntimeException
                                // that names it.
                                if (bean.getCode() == Code.OK || bean.getCode() == Code.NO_DATA) {
                                    resultListener.onSuccess(bean);
                                } else {
                                    resultListener.onError(new RuntimeException("Ocean tide data is empty, " + bean.getCode()));
                                }
                            }
                        }
                    }
                });
            }
        });
    }

    public void getOceanCurrents(
            final String location,
            final String date,
            final QWeather.OnResultOceanCurrentsListener resultListener) {
        // Same request shape as the tide call (location, date and gzip, signed last), sent to
        // ocean/currents under the SDK base URL; only the record layouts differ.
        runWithDomains(new ApiTask() {
            @Override
            public void execute() {

                HashMap<String, String> params = new HashMap<>();
                params.put("location", location);
                params.put("date", date);
                params.put("gzip", "y");
                signParams(params);
                HttpClient client = HttpClient.getInstance();
                client.request(getSdkBaseUrl() + "ocean/currents", params, new ResponseCallback<String>() {
                    @Override
                    public void onError(Throwable e) {
                        if (resultListener != null) {
                            // Transport failures pass straight to the listener.
                            resultListener.onError(e);
                        }
                    }

                    @Override
                    public void onSuccess(List<String> response) {
                        // As in the tide parser, a missing or empty response list calls no
                        // listener method.
                        if (response != null && response.size() > 0) {
                            String zipData = response.get(0);
                            String[] line = zipData.split("\n");
                            CurrentsBean bean = new CurrentsBean();
                            Basic basic = new Basic();

                            ArrayList<String> sourcesList = new ArrayList<>();
                            ArrayList<String> licenseList = new ArrayList<>();
                            ArrayList<CurrentsBean.CurrentsTableBase> tableBases = new ArrayList<>();
                            ArrayList<CurrentsBean.CurrentsHourlyBase> hourlyBases = new ArrayList<>();

                            for (int i = 0; i < line.length; i++) {
                                String curLine = line[i];
                                // The status line holds only the code and is kept out of the tag
                                // checks by the else.
                                if (i == 0) {

                                    bean.setCode(Code.toEnum(curLine));
                                } else {
                                    // Only the split skips the tag, so curLine stays whole for the
                                    // checks that follow.
                                    if (curLine.startsWith("RS")) {
                                        // Sources and licenses append across lines, one list entry
                                        // per bar-separated piece.
                                        Collections.addAll(sourcesList, curLine.substring(2).split("\\|"));
                                    }

                                    if (curLine.startsWith("RL")) {
                                        Collections.addAll(licenseList, curLine.substring(2).split("\\|"));
                                    }

                                    // B reads updateTime then fxLink; missing fields are null, and
                                    // later B lines overwrite earlier ones.
                                    if (curLine.startsWith("B")) {
                                        String data = curLine.substring(1);

                                        for (int j = 0; j < 2; j++) {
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
                                            data = data.substring(3 + length);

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

                                    // Current table entries are three fields each: fxTime,
                                    // speedMax, then dir360.
                                    if (curLine.startsWith("TF")) {
                                        String data = curLine.substring(2);
                                        String[] array = data.split("\\|");
                                        for (int k = 0; k < array.length; k++) {
                                            CurrentsBean.CurrentsTableBase tableBase = new CurrentsBean.CurrentsTableBase();
                                            String entry = array[k];

                                            // The same padding and prefix rules as elsewhere
                                            // apply: a missing field is null, extra text after
                                            // dir360 is dropped, and lengths run from 0 to 4095.
                                            for (int l = 0; l < 3; l++) {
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
                                                        tableBase.setFxTime(value);
                                                        break;
                                                    case 1:
                                                        tableBase.setSpeedMax(value);
                                                        break;
                                                    case 2:
                                                        tableBase.setDir360(value);
                                                        break;
                                                }
                                            }
                                            tableBases.add(tableBase);
                                        }
                                    }

                                    // Hourly current entries have a third field that tide hourly
                                    // entries lack: fxTime, speed, then dir360.
                                    if (curLine.startsWith("TH")) {
                                        String data = curLine.substring(2);
                                        String[] array = data.split("\\|");
                                        for (int k = 0; k < array.length; k++) {
                                            CurrentsBean.CurrentsHourlyBase hourlyBase = new CurrentsBean.CurrentsHourlyBase();
                                            String entry = array[k];

                                            // For example the entry 001a002bc sets fxTime to a,
                                            // speed to bc and dir360 to null.
                                            for (int l = 0; l < 3; l++) {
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
                                                        hourlyBase.setFxTime(value);
                                                        break;
                                                    case 1:
                                                        hourlyBase.setSpeed(value);
                                                        break;
                                                    case 2:
                                                        hourlyBase.setDir360(value);
                                                        break;
                                                }
                                            }
                                            // Hourly entries from every TH line append in order.
                                            hourlyBases.add(hourlyBase);
                                        }
                                    }
                                }
                            }

                            Refer refer = new Refer();
                            refer.setSourcesList(sourcesList);
                            refer.setLicenseList(licenseList);

                            // All four parts are set on the bean even when their lists are empty.
                            bean.setHourlyList(hourlyBases);
                            bean.setTableList(tableBases);
                            bean.setBasic(basic);
                            bean.setRefer(refer);

                            if (resultListener != null) {
                                // OK and NO_DATA reach onSuccess; any other code reaches onError
                                // with the code in the message.
                                if (bean.getCode() == Code.OK || bean.getCode() == Code.NO_DATA) {
                                    resultListener.onSuccess(bean);
                                } else {
                                    resultListener.onError(new RuntimeException("Ocean currents data is empty, " + bean.getCode()));
                                }
                            }
                        }
                    }
                });
            }
        });
    }
}
