/*
 * Keeps the API host names that request classes build URLs from, and signs request parameters. The
 * domains and the deadline are static, so every subclass instance shares one set. refreshDomains
 * first loads them from Storage, asks a domain endpoint for new ones while the deadline is missing
 * or past, and writes each non-empty answer back to Storage. A static ReentrantLock lets only one
 * thread refresh at a time, and the URL getters fall back to built-in hosts when no domain is
 * known for the current build.
 */
package com.qweather.sdk.request;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.qweather.sdk.bean.base.Domain;
import com.qweather.sdk.config.AppConfig;
import com.qweather.sdk.http.HttpClient;
import com.qweather.sdk.util.Signer;
import com.qweather.sdk.util.Storage;
import com.qweather.sdk.view.HeConfig;
import com.qweather.sdk.view.HeContext;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

class DomainManager {

    protected Context context;
    private static String apiDomain;
    private static String geoApiDomain;
    private static String datasetApiDomain;
    private static String devApiDomain;
    private static long cacheTimestamp;
    private static String cachedUrl;
    /**
     * Epoch milliseconds after which refreshDomains asks for domains again; null until it is
     * loaded from Storage or set.
     */
    private static Long deadline;
    private final String locationCacheKey = "he_l";
    private final String timeCacheKey = "he_t";

    /**
     * Taken by both runWithDomains and refreshDomains; because it is reentrant, the same thread
     * can hold it in both at once.
     */
    private static final ReentrantLock lock = new ReentrantLock();

    public static Long getDeadline() {
        return deadline;
    }

    /**
     * Returns the value it was given.
     */
    public static Long setDeadline(Long deadline) {
        DomainManager.deadline = deadline;
        return deadline;
    }

    public DomainManager(Context context) {
        this.context = context;
        // Only the first instance sets the shared application context; later instances leave it
        // unchanged.
        if (HeContext.context == null) {
            HeContext.context = context.getApplicationContext();
        }
    }

    public interface ApiTask {
        void execute();
    }

    /**
     * When the lock is free, the domains are refreshed and the task runs while the lock is held.
     * If another thread holds the lock, the task runs at once with whatever domains are current,
     * and no refresh is tried.
     */
    public void runWithDomains(ApiTask task) {
        if (lock.tryLock()) {
            try {
                refreshDomains();
                task.execute();
            } finally {
                lock.unlock();
            }
        } else {
            task.execute();
        }
    }

    public void signParams(Map<String, String> params) {
        // Without both an app key and a public id, the map is left as it is: empty values stay and
        // no sign is added.
        if (params == null ||
                TextUtils.isEmpty(HeConfig.getAppKey()) ||
                TextUtils.isEmpty(HeConfig.getPublicId())) {
            return;
        }

        //移除无效参数，参数值为null或空字符串
        ArrayList<String> emptyKeys = new ArrayList<>();
        // Keys are collected first and removed afterwards, because removing from the map while
        // iterating its entrySet would throw ConcurrentModificationException.
        for (Map.Entry<String, String> item : params.entrySet()) {
            if (TextUtils.isEmpty(item.getValue())) {
                emptyKeys.add(item.getKey());
            }
        }
        for (String key : emptyKeys) {
            params.remove(key);
        }

        //添加时间戳和publicid参数
        params.put("publicid", HeConfig.getPublicId());
        // The timestamp is whole seconds, e.g. 1234567 ms gives "1234". publicid and t are in
        // place and key is removed before the signature is computed, so the signature covers them
        // but not key.
        params.put("t", System.currentTimeMillis() / 1000 + "");

        //移除key参数
        params.remove("key");

        //加签并添加sign参数
        params.put("sign", Signer.sign(params, HeConfig.getAppKey()));
    }

    public void refreshDomains() {
        // If another thread holds the lock, the call returns without refreshing.
        if (lock.tryLock()) {
            try {
                // Stored values are read only while the in-memory deadline is still null.
                if (deadline == null) {
                    deadline = Storage.getLong(context, "DEADLINE");
                    apiDomain = Storage.getString(context, "DOMAIN_API");
                    devApiDomain = Storage.getString(context, "DOMAIN_DEV_API");
                    geoApiDomain = Storage.getString(context, "DOMAIN_GEO_API");
                    datasetApiDomain = Storage.getString(context, "DOMAIN_DATASET_API");
                }
                // A missing or past deadline triggers a new request. The request is only started
                // here; the fields change when its callback runs.
                if (deadline == null || deadline < System.currentTimeMillis()) {
                    HashMap<String, String> params = new HashMap<>();
                    params.put("gzip", "y");
                    signParams(params);
                    HttpClient.getInstance().request(getDomainUrl(), params, new StringCallback() {
                        @Override
                        public void onSuccess(String response) {
                            try {
                                // Gson gives null for an empty body, and an empty Domain is used
                                // in its place.
                                Domain data = new Gson().fromJson(response, Domain.class);
                                if (data == null) {
                                    data = new Domain();
                                }
                                // Each domain is replaced, in memory and in Storage, only when the
                                // reply holds a non-empty value, so a field the reply omits keeps
                                // its previous domain.
                                if (!TextUtils.isEmpty(data.getDomainApi())) {
                                    setApiDomain(data.getDomainApi());
                                    Storage.putString(context, "DOMAIN_API", data.getDomainApi());
                                }
                                if (!TextUtils.isEmpty(data.getDomainDevApi())) {
                                    setDevApiDomain(data.getDomainDevApi());
                                    Storage.putString(context, "DOMAIN_DEV_API", data.getDomainDevApi());
                                }
                                if (!TextUtils.isEmpty(data.getDomainGeoApi())) {
                                    setGeoApiDomain(data.getDomainGeoApi());
                                    Storage.putString(context, "DOMAIN_GEO_API", data.getDomainGeoApi());
                                }
                                if (!TextUtils.isEmpty(data.getDomainDatasetApi())) {
                                    setDatasetApiDomain(data.getDomainDatasetApi());
                                    Storage.putString(context, "DOMAIN_DATASET_API", data.getDomainDatasetApi());
                                }
                                // The timeout is in seconds; e.g. 3600 sets the deadline to now
                                // plus 3,600,000 ms. Without a positive timeout the deadline does
                                // not move, so an expired or missing one leads to another request
                                // next time.
                                if (data.getDomainTimeout() != null && data.getDomainTimeout() > 0) {
                                    setDeadline(System.currentTimeMillis() + data.getDomainTimeout() * 1000);
                                    Storage.putLong(context, "DEADLINE", getDeadline());
                                }
                            } catch (Exception e) {
                                // A reply that can't be read counts as a failed request.
                                onError(e);
                            }
                        }

                        @Override
                        public void onError(Throwable t) {
                            // After a failure the next attempt waits five minutes (300,000 ms);
                            // this deadline is kept in memory only, not in Storage.
                            setDeadline(System.currentTimeMillis() + 1000 * 60 * 5);
                        }
                    });
                }
            } finally {
                lock.unlock();
            }
        }
    }

    public String getDomainUrl() {
        // The debug flag picks which of the two endpoints is asked.
        if (AppConfig.debug) {
            return "https://domain-publish-devapi.qweather.net/v7/sdk/domain";
        } else {
            return "https://domain-publish-api.qweather.net/v7/sdk/domain";
        }
    }

    public static String setApiDomain(String apiDomain) {
        DomainManager.apiDomain = apiDomain;
        return DomainManager.apiDomain;
    }

    public static String setGeoApiDomain(String geoApiDomain) {
        DomainManager.geoApiDomain = geoApiDomain;
        return DomainManager.geoApiDomain;
    }

    public static String setDatasetApiDomain(String datasetApiDomain) {
        DomainManager.datasetApiDomain = datasetApiDomain;
        return DomainManager.datasetApiDomain;
    }

    public static String setDevApiDomain(String devApiDomain) {
        DomainManager.devApiDomain = devApiDomain;
        return DomainManager.devApiDomain;
    }


    /**
     * A received domain is used when the one for this build is set: devApiDomain in debug builds,
     * else apiDomain. Otherwise the built-in hosts apply.
     */
    public String getApiBaseUrl() {
        if (!TextUtils.isEmpty(AppConfig.debug ? devApiDomain : apiDomain)) {
            if (AppConfig.debug) {
                return devApiDomain;
            } else {
                return apiDomain;
            }
        } else {
            if (AppConfig.debug) {
                return "https://devapi-413-aa3b3.qweather.net";
            } else {
                return "https://api-413-aa3b3.qweather.net";
            }
        }
    }

    public String getGeoApiBaseUrl() {
        // Appends /v2/sdk/ to the received geo domain; unlike the main API, this choice does not
        // depend on the debug flag.
        if (!TextUtils.isEmpty(geoApiDomain)) {
            return geoApiDomain + "/v2/sdk/";
        }
        return "https://geoapi-413-aa3b3.qweather.net/v2/sdk/";
    }

    public String getDatasetApiBaseUrl() {
        // Appends /v7/sdk/ to the received dataset domain, or uses the built-in host when none is
        // known.
        if (!TextUtils.isEmpty(datasetApiDomain)) {
            return datasetApiDomain + "/v7/sdk/";
        }
        return "https://datasetapi-413-aa3b3.qweather.net/v7/sdk/";
    }

    public String getSdkBaseUrl() {
        // Makes the same choice as getApiBaseUrl, with /v7/sdk/ added; AstronomyService appends
        // paths such as astronomy/moon to this.
        if (!TextUtils.isEmpty(AppConfig.debug ? devApiDomain : apiDomain)) {
            if (AppConfig.debug) {
                return devApiDomain + "/v7/sdk/";
            } else {
                return apiDomain + "/v7/sdk/";
            }
        } else {
            if (AppConfig.debug) {
                return "https://devapi-413-aa3b3.qweather.net/v7/sdk/";
            } else {
                return "https://api-413-aa3b3.qweather.net/v7/sdk/";
            }
        }
    }
}
