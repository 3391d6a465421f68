/*
 * Routes callbacks from several unrelated sources through one class. Each instance is built with a
 * kind code and a target object, and each method casts target to the type it expects for that kind
 * before forwarding the event. Ad SDK events (load, exposure, click, close, video, reward, errors)
 * become Caller.call invocations on the holder or loader kept in target, mostly guarded by a null
 * check on that caller, with payloads packed by MediationValueSetBuilder. Other kinds back Lottie
 * network cache files, Glide stream encoding and URI, asset and resource fetching, Gson object
 * construction, keyframe animation values and splash countdown handling. Whoever builds an
 * instance must pair kind and target correctly, since a method reached on an instance of another
 * kind casts target to an unrelated type and fails with a ClassCastException.
 */
package app.lottie.cache;

import B1.RewardAdBridge;
import B1.VideoAdHolder;

import C.CacheDirHolder;

import I0.InteractionEvent;

import I1.UnifiedInterstitialHolder;
import I1.AdErrorWrapper;
import I1.BannerAdHolder;
import I1.InterstitialAdHolder;
import I1.UnifiedInterstitialLoader;
import I1.NativeAdHolder;
import I1.NativeExpressHolder;
import I1.NativeFeedHolder;
import I1.RewardHolder;
import I1.SplashHolder;
import I1.SplashAdLoader;

import app.permission.CommonUtils;
import app.task.AdNotifier;

import android.content.ContentResolver;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.data.StreamAssetPathFetcher;
import com.bumptech.glide.load.data.StreamLocalUriFetcher;
import com.bykv.vk.openvk.api.proto.Caller;
import com.bytedance.adsdk.ox.dq;
import com.bytedance.sdk.openadsdk.api.plugin.d_2;
import com.bytedance.sdk.openadsdk.mediation.MediationApiLog;
import com.bytedance.sdk.openadsdk.mediation.bridge.MediationBaseAdBridge;
import com.bytedance.sdk.openadsdk.mediation.bridge.MediationValueSetBuilder;
import com.google.gson.internal.ObjectConstructor;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener;
import com.qq.e.ads.nativ.NativeADEventListener;
import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.nativ.NativeExpressMediaListener;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADZoomOutListener;
import com.qq.e.comm.listeners.ADRewardListener;
import com.qq.e.comm.util.AdError;
import com.veldevia.sustream.SplashActivity;
import com.veldevia.sustream.ui.VernacularActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.lottie.ActionListener;

import com.bumptech.glide.load.model.AssetUriLoader.AssetFetcherFactory;
import modelloader.UnitModelLoader;
import modelloader.Loader;
import modelloader.LoaderFactory;
import modelloader.MultiLoaderFactory;
import modelloader.ResourceLoader;
import com.bumptech.glide.load.model.UriLoader.LocalUriFetcherFactory;
import modelloader.UriLoader;

import n0.KeyframeAnimation;
import n0.PointKeyframeAnimation;
import n0.PathKeyframeAnimation;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import q0.Keyframe;

import t0.AnimatableValue;

import com.bumptech.glide.load.Encoder;
import com.bumptech.glide.load.Options;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

/**
 * One instance serves one role, chosen by kind; the implemented interfaces are a union over all
 * roles, so for any given kind most of these methods do not apply to its target.
 */
public final class AdCallbackAdapter implements NativeADEventListener, ADRewardListener, LoaderFactory, LocalUriFetcherFactory, Encoder, AssetFetcherFactory, NativeADUnifiedListener, UnifiedInterstitialMediaListener, UnifiedInterstitialADListener, NativeExpressMediaListener, SplashADZoomOutListener, ObjectConstructor, AnimatableValue, ActionListener {
    /**
     * Selects the role; methods that switch on it send any kind they do not name to their default
     * branch, so an unlisted kind is handled like that default role.
     */
    public final int kind;
    /**
     * Role-specific state, cast in each method; it is public and non-final, so callers may set or
     * replace it after construction.
     */
    public Object target;

    public AdCallbackAdapter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Kind 10 leaves target null for a caller to fill in; every other kind starts with an empty
     * HashMap.
     */
    public AdCallbackAdapter(int kind) {
        this.kind = kind;
        switch (kind) {
            case 10:
                return;
            default:
                this.target = new HashMap<>();
                return;
        }
    }

    /**
     * Places the directory under the path that d_2.d returns for the holder's context; a regular
     * file already occupying that name is deleted first so mkdirs can create the directory there.
     * The results of delete and mkdirs are not checked, so the returned File is not guaranteed to
     * exist.
     */
    public File getNetworkCacheDir() {
        CacheDirHolder cacheDirHolder = (CacheDirHolder) this.target;
        File file = new File(d_2.d(cacheDirHolder.context), "lottie_network_cache");
        if (file.isFile()) {
            file.delete();
        }
        if (!file.exists()) {
            file.mkdirs();
        }
        return file;
    }

    /**
     * Writes the whole stream to the temporary-named cache file for key and returns that file;
     * this method does not rename it to the final name. Both streams are closed here, the output
     * before the input, even when reading or writing throws, and the IOException then propagates
     * to the caller.
     */
    public File saveToCache(String key, InputStream inputStream, CacheFileType cacheFileType) throws IOException {
        File file = new File(getNetworkCacheDir(), cacheFileName(key, cacheFileType, true));
        try {
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            try {
                // Copies in 1 KiB chunks until read returns -1; a short read writes only the bytes
                // it actually returned.
                byte[] buffer = new byte[1024];
                while (true) {
                    int read = inputStream.read(buffer);
                    if (read == -1) {
                        break;
                    }
                    fileOutputStream.write(buffer, 0, read);
                }
                fileOutputStream.flush();
            } finally {
                fileOutputStream.close();
            }

            return file;
        } finally {
            inputStream.close();
        }
    }

    // Temporary files get ".temp" in front of the extension.
    public static String cacheFileName(String key, CacheFileType cacheFileType, boolean temp) {
        StringBuilder builder = new StringBuilder("lottie_cache_").append(key.replaceAll("\\W+", ""));
        String extension = cacheFileType.extension;
        return builder.append(temp ? ".temp" + extension : extension).toString();
    }


    /**
     * Builds an event of type 1 whose source is the dq held in target; data is passed to
     * controller.C only when non-null and non-empty, and the dispatch carrying the extra JSON
     * happens only when dq.A returns non-null.
     */
    public void sendLottieEvent(String label, JSONArray data) {
        InteractionEvent event = new InteractionEvent();
        event.type = 1;
        dq controller = (dq) target;
        event.source = controller;
        if (data!=null && data.length() > 0) {
            controller.C(event, data);
        }
        if (dq.A(controller) != null) {
            try {
                JSONObject extra = new JSONObject();
                extra.put("lottieEvent", true);
                extra.put("uttieUrl", controller.A);

                // Only the labels CSJCLOSE and clickEvent set a type field; any other label still
                // sends the extra, just without a type.
                if(TextUtils.equals("CSJCLOSE", label)){
                    extra.put("type", "close");
                }else if(TextUtils.equals("clickEvent", label)){
                    extra.put("type", "clickEvent");
                }
                event.extra = extra;

                dq.J(controller).dq(event, controller, controller);
            } catch (JSONException e) {
                // On a JSONException the stack trace is printed and the dispatch through dq.J is
                // skipped for this event.
                e.printStackTrace();
            }
        }
    }

    /**
     * Copies the InputStream into file through a 64 KiB buffer borrowed from the ArrayPool in
     * target. Returns true only when the full copy and the close succeed, and false after any
     * IOException, which is logged only when the StreamEncoder tag allows DEBUG. The input stream
     * is left open for the caller to close.
     */
    @Override
    public boolean encode(Object data, File file, Options options) {
        InputStream inputStream = (InputStream) data;
        ArrayPool arrayPool = (ArrayPool) this.target;
        byte[] buffer = arrayPool.get(65536, byte[].class);
        boolean success = false;
        OutputStream outputStream = null;
        try {
            outputStream = new FileOutputStream(file);
            while (true) {
                int read = inputStream.read(buffer);
                if (read == -1) {
                    break;
                }
                outputStream.write(buffer, 0, read);
            }
            // Closing inside the try makes an error on close turn the result to false; the close
            // in finally then repeats on an already closed stream.
            outputStream.close();
            success = true;
        } catch (IOException e) {
            if (Log.isLoggable("StreamEncoder", Log.DEBUG)) {
                Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e);
            }
        } finally {
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException ignored) {
                }
            }
            // The buffer returns to the pool on every path, success or failure, so it must not be
            // used after this point.
            arrayPool.put(buffer);
        }
        return success;
    }

    /**
     * Target must be the ContentResolver for this kind; Glide's StreamLocalUriFetcher opens the
     * uri through it.
     */
    @Override
    public DataFetcher build(Uri uri) {
        return new StreamLocalUriFetcher((ContentResolver) this.target, uri);
    }

    /**
     * Static only for a single constant keyframe; a list of two identical constant keyframes still
     * counts as animated.
     */
    @Override
    public boolean isStatic() {

        List items = (List) target;

        return items.size() == 1 && ((Keyframe) items.get(0)).isConstant();
    }

    /**
     * Chooses by the first keyframe alone: a constant first keyframe yields a
     * PointKeyframeAnimation whatever the later ones are, otherwise a PathKeyframeAnimation. An
     * empty list throws from get(0).
     */
    @Override
    public KeyframeAnimation createAnimation() {

        List items = (List) target;

        if (((Keyframe) items.get(0)).isConstant()) {
            return new PointKeyframeAnimation(1, items);
        }
        return new PathKeyframeAnimation(items);
    }

    /**
     * Kind 4 pairs the AssetManager with this adapter as its factory, which provides buildFetcher;
     * kind 6 pairs Resources with UnitModelLoader.INSTANCE; any other kind wraps this adapter in a
     * UriLoader.
     */
    @Override
    public Loader createLoader(MultiLoaderFactory multiFactory) {
        switch (this.kind) {
            case 4:
                return new ResourceLoader((AssetManager) this.target, this);
            case 6:
                return new ResourceLoader((Resources) this.target, UnitModelLoader.INSTANCE);
            default:
                return new UriLoader(this);
        }
    }

    @Override
    public DataFetcher buildFetcher(AssetManager assetManager, String path) {
        return new StreamAssetPathFetcher(assetManager, path);
    }

    /**
     * Acts only for kind 17: disposes the location through CommonUtils, then calls
     * SplashActivity.jumpToMain on the activity in target; other kinds ignore the timeout.
     */
    public void onSplashTimeout() {
        if (this.kind == 17) {
            CommonUtils.disposeLocation();
            SplashActivity splashActivity = (SplashActivity) this.target;
            SplashActivity.jumpToMain(splashActivity);
        }
    }

    /**
     * Creates an instance through the no-argument Constructor held in target; passing null as the
     * varargs array means zero arguments.
     */
    @Override
    public Object construct() {
        Constructor constructor = (Constructor) this.target;
        try {
            return constructor.newInstance(null);
        } catch (InstantiationException e) {
            throw new RuntimeException("Failed to invoke " + constructor + " with no args", e);
        } catch (InvocationTargetException e) {
            // The constructor's own exception becomes the cause, rather than the reflective
            // wrapper around it.
            throw new RuntimeException("Failed to invoke " + constructor + " with no args", e.getTargetException());
        } catch (IllegalAccessException e) {
            throw new AssertionError(e);
        }
    }

    @Override
    public void onADPresent() {
    }

    /**
     * Creates the UnifiedInterstitialHolder once and reuses it on later calls, then hands it to
     * the loader's caller under key 50005 with code 60008. With no caller, nothing is created or
     * sent.
     */
    @Override
    public void onADReceive() {
        MediationValueSetBuilder mediationValueSetBuilder;
        MediationApiLog.i("TMe", "adn onADReceive");
        UnifiedInterstitialLoader interstitialLoader = (UnifiedInterstitialLoader) this.target;
        if (interstitialLoader.caller != null) {
            mediationValueSetBuilder = MediationValueSetBuilder.create();
            if (interstitialLoader.interstitialHolder == null) {
                UnifiedInterstitialAD interstitialAD = interstitialLoader.interstitialAD;
                UnifiedInterstitialHolder interstitialHolder = new UnifiedInterstitialHolder();
                interstitialHolder.interstitialAD = interstitialAD;
                interstitialLoader.interstitialHolder = interstitialHolder;
            }
            mediationValueSetBuilder.add(50005, interstitialLoader.interstitialHolder);
            interstitialLoader.caller.call(60008, mediationValueSetBuilder.build(), null);
        }
    }

    @Override
    public boolean isSupportZoomOut() {
        return true;
    }

    /**
     * Sends code 60015 with no payload, and only when a splash holder exists and has a caller;
     * otherwise the event is dropped.
     */
    @Override
    public void onZoomOut() {
        MediationApiLog.i("TMe", "onZoomOut");
        SplashAdLoader splashAdLoader = (SplashAdLoader) this.target;
        if (splashAdLoader.splashHolder != null) {
            Caller caller = splashAdLoader.splashHolder.caller;
            if (caller != null) {
                caller.call(60015, null, Void.class);
            }
        }
    }

    /**
     * Same guards as onZoomOut, but sends code 60014.
     */
    @Override
    public void onZoomOutPlayFinish() {
        MediationApiLog.i("TMe", "onZoomOutPlayFinish");
        SplashAdLoader splashAdLoader = (SplashAdLoader) this.target;
        if (splashAdLoader.splashHolder != null) {
            Caller caller = splashAdLoader.splashHolder.caller;
            if (caller != null) {
                caller.call(60014, null, Void.class);
            }
        }
    }

    /**
     * Kind 1 notifies the AdNotifier, kind 2 sends 1009 through the VideoAdHolder's mGMAd, kind 14
     * sends 60004 through the interstitial holder's caller, and any other kind treats target as a
     * SplashAdLoader and sends the same 60004; each path does nothing when its holder or caller is
     * null.
     */
    @Override
    public void onADClicked() {
        switch (kind) {
            case 1:
                ((AdNotifier) this.target).notifyOnClickAd();
                return;
            case 2: {
                Caller caller = ((VideoAdHolder) this.target).mGMAd;
                if (caller != null) {
                    caller.call(1009, null, Void.class);
                    return;
                }
                return;
            }
            case 14: {
                MediationApiLog.i("TMe", "onADClicked");
                UnifiedInterstitialHolder interstitialHolder = ((UnifiedInterstitialLoader) this.target).interstitialHolder;
                if (interstitialHolder != null) {
                    Caller caller = interstitialHolder.caller;
                    if (caller != null) {
                        caller.call(60004, null, Void.class);
                        return;
                    }
                    return;
                }
                return;
            }
            default: {
                MediationApiLog.i("TMe", "onADClicked");
                SplashHolder splashHolder = ((SplashAdLoader) this.target).splashHolder;
                if (splashHolder != null) {
                    Caller caller = splashHolder.caller;
                    if (caller != null) {
                        caller.call(60004, null, Void.class);
                        return;
                    }
                    return;
                }
                return;
            }
        }
    }

    /**
     * Treats target as a UnifiedInterstitialLoader whatever the kind; sends 60006 only when the
     * holder and its caller exist.
     */
    @Override
    public void onADClosed() {
        MediationApiLog.i("TMe", "onADClose");
        UnifiedInterstitialHolder interstitialHolder = ((UnifiedInterstitialLoader) this.target).interstitialHolder;
        if (interstitialHolder != null) {
            Caller caller = interstitialHolder.caller;
            if (caller != null) {
                caller.call(60006, null, Void.class);
            }
        }
    }

    /**
     * Splash dismissal is forwarded as 60013 under the same null guards as the other splash
     * events.
     */
    @Override
    public void onADDismissed() {
        MediationApiLog.i("TMe", "onADDismissed");
        SplashHolder splashHolder = ((SplashAdLoader) this.target).splashHolder;
        if (splashHolder != null) {
            Caller caller = splashHolder.caller;
            if (caller != null) {
                caller.call(60013, null, Void.class);
            }
        }
    }

    @Override
    public void onADError(AdError adError) {

    }

    /**
     * Kind 1 reports the show to the AdNotifier; every other kind treats target as a VideoAdHolder
     * and sends 1008 only when mGMAd is set.
     */
    @Override
    public void onADExposed() {
        switch (kind) {
            case 1:
                ((AdNotifier) this.target).notifyOnShowAd();
                return;
            default: {
                Caller caller = ((VideoAdHolder) this.target).mGMAd;
                if (caller != null) {
                    caller.call(1008, null, Void.class);
                }
                return;
            }
        }
    }

    /**
     * Both roles report exposure with the same code 60009; kind 14 goes through the interstitial
     * holder, every other kind through the splash holder.
     */
    @Override
    public void onADExposure() {
        switch (kind) {
            case 14: {
                MediationApiLog.i("TMe", "onADExposure");
                UnifiedInterstitialHolder interstitialHolder = ((UnifiedInterstitialLoader) this.target).interstitialHolder;
                if (interstitialHolder != null) {
                    Caller caller = interstitialHolder.caller;
                    if (caller != null) {
                        caller.call(60009, null, Void.class);
                        return;
                    }
                    return;
                }
                return;
            }
            default: {
                MediationApiLog.i("TMe", "onADExposure");
                SplashHolder splashHolder = ((SplashAdLoader) this.target).splashHolder;
                if (splashHolder != null) {
                    Caller caller = splashHolder.caller;
                    if (caller != null) {
                        caller.call(60009, null, Void.class);
                        return;
                    }
                    return;
                }
                return;
            }
        }
    }

    /**
     * Like onADClosed but with code 60012; it assumes the interstitial role for any kind.
     */
    @Override
    public void onADLeftApplication() {
        MediationApiLog.i("TMe", "onADLeftApplication");
        UnifiedInterstitialHolder interstitialHolder = ((UnifiedInterstitialLoader) this.target).interstitialHolder;
        if (interstitialHolder != null) {
            Caller caller = interstitialHolder.caller;
            if (caller != null) {
                caller.call(60012, null, Void.class);
            }
        }
    }

    /**
     * Mirrors onADReceive for splash: builds the SplashHolder once, linking it back to the loader
     * as owner, then sends it under 50005 with the expiry time under 50012 and code 60000. With no
     * caller, no holder is built.
     */
    @Override
    public void onADLoaded(long expireTimestamp) {
        MediationApiLog.i("TMe", "onADLoaded expireTimestamp = " + expireTimestamp);
        SplashAdLoader splashAdLoader = (SplashAdLoader) this.target;
        if (splashAdLoader.caller != null) {
            MediationValueSetBuilder builder = MediationValueSetBuilder.create();
            if (splashAdLoader.splashHolder == null) {
                SplashAD splashAD = splashAdLoader.splashAD;
                SplashHolder splashHolder = new SplashHolder();
                splashHolder.splashAD = splashAD;
                splashHolder.owner = splashAdLoader;
                splashAdLoader.splashHolder = splashHolder;
            }
            builder.add(50005, splashAdLoader.splashHolder);
            builder.add(50012, expireTimestamp);
            splashAdLoader.caller.call(60000, builder.build(), null);
        }
    }

    /**
     * Interstitial opening is forwarded as 60011 under the usual holder and caller checks.
     */
    @Override
    public void onADOpened() {
        MediationApiLog.i("TMe", "onADOpened");
        UnifiedInterstitialHolder interstitialHolder = ((UnifiedInterstitialLoader) this.target).interstitialHolder;
        if (interstitialHolder != null) {
            Caller caller = interstitialHolder.caller;
            if (caller != null) {
                caller.call(60011, null, Void.class);
            }
        }
    }

    @Override
    public void onADStatusChanged() {
    }

    /**
     * Countdown ticks are accepted and not forwarded anywhere.
     */
    @Override
    public void onADTick(long millisUntilFinished) {
    }

    @Override
    public void onRenderFail() {
    }

    @Override
    public void onRenderSuccess() {
    }

    @Override
    public void onVideoCached() {
    }

    /**
     * Reward video completion is sent as 60005 with no payload when the RewardHolder has a caller.
     */
    @Override
    public void onVideoComplete() {
        MediationApiLog.i("TMe", "onVideoComplete");
        RewardHolder rewardHolder = (RewardHolder) this.target;
        if (rewardHolder.caller != null) {
            rewardHolder.caller.call(60005, null, Void.class);
        }
    }

    /**
     * Wraps the SDK error in an AdErrorWrapper under key 50006 and sends it with code 60010.
     */
    @Override
    public void onVideoError(AdError adError) {
        MediationApiLog.i("TMe", "onVideoError adError = " + adError);
        RewardHolder rewardHolder = (RewardHolder) this.target;
        if (rewardHolder.caller != null) {
            MediationValueSetBuilder builder = MediationValueSetBuilder.create();
            builder.add(50006, new AdErrorWrapper(adError));
            rewardHolder.caller.call(60010, builder.build(), Void.class);
        }
    }

    /**
     * Same error path as the reward overload but through a NativeExpressHolder; the view is only
     * logged.
     */
    @Override
    public void onVideoError(NativeExpressADView nativeExpressADView, AdError adError) {
        MediationValueSetBuilder builder;
        MediationApiLog.i("TMe", "onVideoError nativeExpressADView = " + nativeExpressADView + " adError = " + adError);
        NativeExpressHolder nativeExpressHolder = (NativeExpressHolder) this.target;
        if (nativeExpressHolder.caller != null) {
            builder = MediationValueSetBuilder.create();
            builder.add(50006, new AdErrorWrapper(adError));
            nativeExpressHolder.caller.call(60010, builder.build(), Void.class);
        }
    }

    @Override
    public void onVideoInit() {
    }

    @Override
    public void onVideoLoading() {
    }

    @Override
    public void onVideoPageClose() {
    }

    @Override
    public void onVideoPageOpen() {
    }

    @Override
    public void onVideoPause() {
    }

    @Override
    public void onVideoStart() {
    }

    @Override
    public void onVideoReady(long videoDuration) {
    }

    @Override
    public void onVideoCached(NativeExpressADView nativeExpressADView) {
    }

    /**
     * Sends 60005 through the NativeExpressHolder's caller; the view itself is logged and
     * otherwise unused.
     */
    @Override
    public void onVideoComplete(NativeExpressADView nativeExpressADView) {
        MediationApiLog.i("TMe", "onVideoComplete nativeExpressADView = " + nativeExpressADView);
        Caller caller = ((NativeExpressHolder) this.target).caller;
        if (caller != null) {
            caller.call(60005, null, Void.class);
        }
    }

    @Override
    public void onVideoInit(NativeExpressADView nativeExpressADView) {
    }

    @Override
    public void onVideoLoading(NativeExpressADView nativeExpressADView) {
    }

    @Override
    public void onVideoPageClose(NativeExpressADView nativeExpressADView) {
    }

    @Override
    public void onVideoPageOpen(NativeExpressADView nativeExpressADView) {
    }

    @Override
    public void onVideoPause(NativeExpressADView nativeExpressADView) {
    }

    @Override
    public void onVideoReady(NativeExpressADView nativeExpressADView, long videoDuration) {
    }

    @Override
    public void onVideoStart(NativeExpressADView nativeExpressADView) {
    }

    private void onPendingStart() {
    }

    private void handleUnifiedError(AdError adError) {
    }

    private void handleNativeError(AdError adError) {
    }

    private void onPendingReset() {
    }

    private void onPendingStop() {
    }

    /**
     * Kind 11 keeps only the first ad of a non-empty list, wraps it in a BannerAdHolder relayed by
     * an ad.adapter.AdCallbackAdapter of kind 13, and sends it under 50005; a null or empty list
     * sends nothing. Other kinds wrap every ad in an InterstitialAdHolder relayed with kind 14 and
     * send the list under 50015; only null is skipped here, so an empty list still goes out as an
     * empty list.
     */
    @Override
    public void onADLoaded(List list) {
        switch (this.kind) {
            case 11: {
                MediationApiLog.i("TMe", "onADLoaded native list = " + list + " list.size = " + (list != null ? list.size() : 0));
                NativeFeedHolder nativeFeedHolder = (NativeFeedHolder) this.target;
                if (nativeFeedHolder.caller != null && list != null && list.size() > 0) {
                    MediationValueSetBuilder builder = MediationValueSetBuilder.create();
                    NativeUnifiedADData adData = (NativeUnifiedADData) list.get(0);
                    BannerAdHolder bannerAdHolder = new BannerAdHolder();
                    bannerAdHolder.released = false;
                    bannerAdHolder.eventRelay = new ad.adapter.AdCallbackAdapter(13, bannerAdHolder);
                    bannerAdHolder.adData = adData;
                    builder.add(50005, bannerAdHolder);
                    nativeFeedHolder.caller.call(60000, builder.build(), null);
                    return;
                }
                return;
            }
            default: {
                MediationApiLog.i("TMe", "onADLoaded native list = " + list + " list.size = " + (list != null ? list.size() : 0));
                NativeAdHolder nativeAdHolder = (NativeAdHolder) this.target;
                if (nativeAdHolder.caller != null && list != null) {
                    MediationValueSetBuilder builder = MediationValueSetBuilder.create();
                    ArrayList arrayList = new ArrayList(list.size());
                    for (NativeUnifiedADData adData : (List<NativeUnifiedADData>) list) {
                        InterstitialAdHolder interstitialAdHolder = new InterstitialAdHolder();
                        interstitialAdHolder.released = false;
                        interstitialAdHolder.eventRelay = new ad.adapter.AdCallbackAdapter(14, interstitialAdHolder);
                        interstitialAdHolder.adData = adData;
                        arrayList.add(interstitialAdHolder);
                    }
                    builder.add(50015, arrayList);
                    nativeAdHolder.caller.call(60000, builder.build(), null);
                    return;
                }
                return;
            }
        }
    }

    /**
     * Kind 11 delegates to NativeFeedHolder.notifyNoAd; kind 12, kind 14 and the default splash
     * role each wrap the error under 50006 and send code 60001 through their own caller, skipping
     * the send when that caller is null.
     */
    @Override
    public void onNoAD(AdError adError) {
        switch (this.kind) {
            case 11:
                MediationApiLog.i("TMe", "onNoAD adError = " + adError);
                NativeFeedHolder.notifyNoAd((NativeFeedHolder) this.target, adError);
                return;
            case 12: {
                MediationApiLog.i("TMe", "onNoAD adError = " + adError);
                NativeAdHolder nativeAdHolder = (NativeAdHolder) this.target;
                if (nativeAdHolder.caller != null) {
                    MediationValueSetBuilder builder = MediationValueSetBuilder.create();
                    builder.add(50006, new AdErrorWrapper(adError));
                    nativeAdHolder.caller.call(60001, builder.build(), null);
                    return;
                }
                return;
            }
            case 14: {
                MediationApiLog.i("TMe", "adnOnError adError = " + adError);
                UnifiedInterstitialLoader interstitialLoader = (UnifiedInterstitialLoader) this.target;
                if (interstitialLoader.caller != null) {
                    MediationValueSetBuilder builder = MediationValueSetBuilder.create();
                    builder.add(50006, new AdErrorWrapper(adError));
                    interstitialLoader.caller.call(60001, builder.build(), null);
                    return;
                }
                return;
            }
            default: {
                MediationApiLog.i("TMe", "onNoAD adError = " + adError);
                SplashAdLoader splashAdLoader = (SplashAdLoader) this.target;
                if (splashAdLoader.caller != null) {
                    MediationValueSetBuilder builder = MediationValueSetBuilder.create();
                    builder.add(50006, new AdErrorWrapper(adError));
                    splashAdLoader.caller.call(60001, builder.build(), null);
                    return;
                }
                return;
            }
        }
    }

    /**
     * Returns the list held in target itself, so changes made to it through this reference are
     * seen by isStatic and createAnimation.
     */
    @Override
    public List getKeyframes() {
        return (List) this.target;
    }

    /**
     * Kind 17 logs the value and shows it on the splash activity's skip text. Any other kind
     * ignores countdown and checks the VernacularActivity instead: more than 3000 ms since its
     * timestamp while status is 0 triggers onTimeout, so timestamp 1000 with now 4500 (3500
     * elapsed) fires, but exactly 3000 elapsed does not.
     */
    public void updateCountdown(int countdown) {
        switch (this.kind) {
            case 17:
                CommonUtils.logDebug("timer second=" + countdown);
                ((SplashActivity) this.target).binding.skipText.setText("跳过  " + countdown);
                return;
            default:
                long currentTimeMillis = System.currentTimeMillis();
                VernacularActivity vernacularActivity = (VernacularActivity) this.target;
                if (currentTimeMillis - vernacularActivity.timestamp > 3000 && vernacularActivity.status == 0) {
                    VernacularActivity.onTimeout(vernacularActivity);
                    return;
                }
                return;
        }
    }

    /**
     * The map from the SDK is ignored; the reward goes out as verified (key 8017 true) with the
     * bridge's own amount under 8018 and name under 8019, through code 1018, and only when mGMAd
     * is set.
     */
    @Override
    public void onReward(Map map) {
        MediationApiLog.i("TMe", "GdtFullVideoLoader onRewardVerify");
        MediationBaseAdBridge rewardAdBridge = (RewardAdBridge) this.target;
        if (rewardAdBridge.mGMAd != null) {
            MediationValueSetBuilder builder = MediationValueSetBuilder.create();
            builder.add(8017, true);
            builder.add(8018, rewardAdBridge.getRewardAmount());
            builder.add(8019, rewardAdBridge.getRewardName());
            rewardAdBridge.mGMAd.call(1018, builder.build(), Void.class);
        }
    }

    /**
     * Kind 21 shows the String target in angle brackets, so "id" prints as "<id>"; other kinds
     * fall back to Object.toString.
     */
    @Override
    public String toString() {
        switch (this.kind) {
            case 21:
                return "<" + ((String) this.target) + ">";
            default:
                return super.toString();
        }
    }
}
