/*
 * Hosts a Baidu CpuAdView content feed inside a preload fragment. onCreate reads channel ids from
 * the arguments, reuses or generates a stored 16-character user id, builds the request with the
 * saved city, and creates the ad view. createContentView inflates the layout once, centres the ad
 * view in it and requests data; later calls return the cached root. Visibility changes resume or
 * pause the ad view, onDestroyView detaches the cached root from its parent, and onDestroy
 * destroys the ad view.
 */
package com.veldevia.sustream.baidu;

import app.permission.CommonUtils;
import app.permission.PreferenceStore;
import app.image.cache.DiskCacheManager;
import image.CpuAdListener;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.RelativeLayout;

import com.baidu.mobads.sdk.api.CPUWebAdRequestParam;
import com.baidu.mobads.sdk.api.CpuAdView;
import com.baidu.mobads.sdk.api.CpuLpFontSize;
import com.veldevia.sustream.R;

import java.util.UUID;

public class CpuBDFragment extends BasePreLoadFragment {
    /**
     * Created in onCreate, which runs before createContentView, and kept across view recreation.
     */
    public CpuAdView adView;
    /**
     * Cached so that the ad view is added and data requested only on the first inflation.
     */
    public View rootView;
    /**
     * Stays 0 when no arguments are given, and getInt also yields 0 when the key is absent.
     */
    public int mChannelId;
    /**
     * Becomes null if arguments exist but lack "subChannelId".
     */
    public String mSubChannelId = "";
    public final String mLockNews = "0";
    public final CpuLpFontSize mFontSize = CpuLpFontSize.REGULAR;

    @Override
    public final View createContentView(LayoutInflater inflater, ViewGroup container) {
        if (rootView != null) {
            // The cached view was detached in onDestroyView, so it can be handed back to a new
            // container.
            return rootView;
        }
        rootView = inflater.inflate(R.layout.activity_content_list, container, false);
        RelativeLayout parentLayout = rootView.findViewById(R.id.parentLayout);

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        CommonUtils.logInfo("parentLayout==" + parentLayout);
        parentLayout.addView(adView, layoutParams);

        // Runs only on first inflation; later view recreations reuse the same loaded view.
        if (adView != null) adView.requestData();

        return rootView;
    }

    @Override
    public final void onVisibleChanged(boolean visibleToUser) {
        CommonUtils.logInfo("isVisible==" + adView + "===" + visibleToUser);
        if (adView != null) {
            // Ad view lifecycle follows the visibility that BasePreLoadFragment computes from
            // hints and pause/resume.
            if (visibleToUser)
                adView.onResume();
            else
                adView.onPause();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CommonUtils.logDebugTag("ACTIVITY_TAG", "" + this);
        Bundle bundle = getArguments();
        if (bundle != null) {
            mChannelId = bundle.getInt("channelId");
            mSubChannelId = bundle.getString("subChannelId");
        }
        CommonUtils.logDebug("mChannelId: " + mChannelId + "，subChannelId: " + mSubChannelId);

        // A 16-character user id is generated once and stored so later requests reuse it
        DiskCacheManager cacheManager = DiskCacheManager.getInstance();
        String outerId = ((SharedPreferences) cacheManager.store).getString("outerId", "");
        if (TextUtils.isEmpty(outerId)) {
            // A UUID string of 36 characters loses its four dashes to become 32 hex digits, and
            // substring keeps the first 16.
            outerId = UUID.randomUUID().toString().replace("-", "").substring(0, 16);
            SharedPreferences.Editor editor = (SharedPreferences.Editor) cacheManager.extra;
            editor.putString("outerId", outerId);
            // apply writes to disk in the background, and the value is visible to later reads
            // right away.
            editor.apply();
        }
        // Falls back to "北京市" when no city is saved, then strips every "市", so "北京市" becomes "北京".
        String cityName = PreferenceStore.prefs.getString("SP_LAST_SELECT_CITY", "北京市").replace("市", "");

        CPUWebAdRequestParam cpuWebAdRequestParam = new CPUWebAdRequestParam.Builder()
                .setLpFontSize(mFontSize)
                .setLpDarkMode(false)
                .setSubChannelId(mSubChannelId)
                .setCityIfLocalChannel(cityName) //本地频道，如果需要客户端穿入位置信息该用方法
                .setCustomUserId(outerId)
                .addExtra("locknews", mLockNews)
                .build();
        CommonUtils.logDebug("cpuWebAdRequestParam: " + cpuWebAdRequestParam);

        adView = new CpuAdView(getActivity(), "YOUR_BAIDU_APP_ID", mChannelId, cpuWebAdRequestParam, new CpuAdListener());
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (adView != null) {
            // Destroyed here, not in onDestroyView, because the ad view outlives individual views
            // of this fragment.
            adView.onDestroy();
        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        if (rootView != null) {
            // Removing the root from its old parent lets createContentView return it again; adding
            // a view that still has a parent throws IllegalStateException.
            ViewParent parent = rootView.getParent();
            if (parent != null) {
                ViewGroup viewGroup = (ViewGroup) parent;
                viewGroup.removeView(rootView);
            }
        }
    }
}
