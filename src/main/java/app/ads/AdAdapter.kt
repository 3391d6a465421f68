/*
 * Fans one object out into many roles: the integer `type` picks which role applies, and
 * `adapterData` holds the collaborator for that role. The roles are GDT ad listener for splash,
 * banner, interstitial, reward, full-video and native ads, Glide loader and fetcher factory, SSL
 * socket adapter factory, Gson context, Flow, image resolver and parser pool. Ad callbacks cast
 * `adapterData` to the loader or bridge they expect and forward each event as a numeric code with
 * an optional value set, doing nothing when the target callback is null. Every method casts
 * `adapterData` without checking, so calling a method meant for another role throws
 * ClassCastException. The companion caches ad configuration taken from a server response, and two
 * helpers build an encrypted request payload and one-shot request headers from an `ApiConfig`.
 */
package app.ads

import android.content.ContentResolver
import android.content.Context
import android.content.res.AssetFileDescriptor
import android.content.res.AssetManager
import android.content.res.Resources
import android.graphics.Bitmap
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.text.TextUtils

import anet.channel.util.StringUtils

import com.bumptech.glide.load.data.DataFetcher
import com.bykv.vk.openvk.api.proto.Caller
import com.bytedance.adsdk.ox.dq
import com.bytedance.dq.d.dq.ox
import com.bytedance.sdk.openadsdk.mediation.MediationApiLog
import com.bytedance.sdk.openadsdk.mediation.bridge.MediationBaseAdBridge
import com.bytedance.sdk.openadsdk.mediation.bridge.MediationValueSetBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonElement
import com.google.gson.JsonSerializationContext
import com.google.gson.Gson
import com.qq.e.ads.banner2.UnifiedBannerADListener
import com.qq.e.ads.banner2.UnifiedBannerView
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener
import com.qq.e.ads.nativ.NativeADEventListener
import com.qq.e.ads.rewardvideo.RewardVideoADListener
import com.qq.e.comm.util.AdError

import common.Callback

import core.ApiConfig
import core.AppInfo
import core.ByteUtils
import core.CacheStore
import core.CryptoUtils
import core.StringCodec

import decoder.HeaderParser

import flow.ContextCollector

import gdt.GdtBannerAd
import gdt.GdtBannerLoader
import I1.AdErrorWrapper
import gdt.GdtInterstitialLoader
import gdt.GdtRewardLoader
import gdt.NativeAdEvents
import gdt.NativeAdItem
import gdt.NativeAdRecord

import image.ImageLoader
import image.ImageLoaders

import log.LogHelper

import mediation.GdtAdBridge
import mediation.GdtFullVideoBridge

import com.bumptech.glide.load.model.AssetUriLoader.AssetFetcherFactory
import modelloader.Loader
import modelloader.LoaderFactory
import com.bumptech.glide.load.model.ModelCache
import modelloader.MultiLoaderFactory
import modelloader.ResourceLoader
import com.bumptech.glide.load.model.UriLoader.LocalUriFetcherFactory
import modelloader.UriLoader

import platform.SocketAdapter
import platform.SocketAdapterFactory
import platform.SocketClassAdapter

import app.collect.MultiTypeHolder
import app.lottie.ImageRequest
import app.lottie.ImageResolver

import stats.RequestStats

import text.StringUtil

import util.CharTable

import java.io.InputStream
import java.lang.reflect.Type
import java.net.URLEncoder
import java.security.PublicKey
import java.security.SecureRandom
import java.util.ArrayDeque
import java.util.HashMap
import java.util.Locale

import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.net.ssl.SSLSocket

import kotlin.coroutines.coroutineContext

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import org.json.JSONException
import org.json.JSONObject

/**
 * `type` is fixed for the object's life and chooses the branch inside each multi-role callback,
 * while `adapterData` stays mutable. Its runtime class must match what the chosen role casts it
 * to: for example GdtBannerLoader for type 10, GdtInterstitialLoader for type 13 and GdtAdBridge
 * for type 2.
 */
class AdAdapter(@JvmField val type: Int, @JvmField var adapterData: Any?) : UnifiedBannerADListener,
    UnifiedInterstitialMediaListener, LoaderFactory, AssetFetcherFactory<AssetFileDescriptor>, LocalUriFetcherFactory<ParcelFileDescriptor>, Callback,
    NativeADEventListener, UnifiedInterstitialADListener, RewardVideoADListener, SocketAdapterFactory,
    JsonSerializationContext, JsonDeserializationContext, Flow<Any?>, ImageResolver {

    /**
     * The primary constructor runs first with a null `adapterData`, and this body then replaces it
     * based on `type`. Types that need any other collaborator have to use another constructor or
     * set the field afterwards.
     */
    constructor(type: Int) : this(type, null) {
        when (type) {
            16 -> {
                @Suppress("UNUSED_VARIABLE")
                val charTable = CharTable.VALUES
                // Type 16 gets an empty deque, which serves as the pool that `recycle` offers
                // parsers into. The 0 is only an initial capacity hint, and the deque grows on
                // each offer.
                adapterData = ArrayDeque<Any?>(0)
            }
            18 -> {
                // Type 18 stores a package prefix, and `matchesSocketClass` compares socket class
                // names against it.
                adapterData = "com.google.android.gms.org.conscrypt"
            }
            else -> {
                // Every type other than 16 and 18 starts with a Glide ModelCache of size 500,
                // unless a caller later assigns something else to `adapterData`.
                adapterData = ModelCache<Any, Any>(500L)
            }
        }
    }

    /**
     * The flag is ignored and `adapterData` stays null, so the caller must assign it before
     * calling any method that casts it.
     */
    constructor(type: Int, flag: Boolean) : this(type, null)

    constructor(context: Context) : this(0, ox(context))

    companion object {
        // Marked volatile so that a write on one thread is seen by readers on other threads
        // without locking.
        @Volatile
        @JvmField
        var instance: AdAdapter? = null

        // Returns the nested ad string only when the response has status 1 and a non-empty ad
        // field inside the data string; every other outcome returns "". For example, a top-level
        // object with status 1 and a data string whose inner object holds ad value "x" returns "x"
        // and also caches it. A status of 0 or a missing status returns "" without touching the
        // cache.
        @JvmStatic
        fun handleResponse(context: Context, res: String): String {
            try {
                val jsonObject = JSONObject(res)
                // optInt yields 0 for a missing or non-numeric status, so such responses fall
                // through to the empty result.
                if (jsonObject.optInt(StringCodec.decode("UY29kZQ")) == 1) {
                    val data = jsonObject.optString(StringCodec.decode("FZGF0YQ"))
                    // The data field holds JSON as text, so it is parsed a second time. When data
                    // is missing, optString gives "", and JSONObject("") throws a JSONException
                    // that the catch below turns into "".
                    val ad = JSONObject(data).optString(StringCodec.decode("FYWRpdQ"))
                    if (!TextUtils.isEmpty(ad)) {
                        //缓存返回的广告配置
                        val appInfo = AppInfo.get(context)
                        val appContext = appInfo.context as Context
                        // The namespace is assigned on the store before `save` is called on it;
                        // keep this order when changing the caching step.
                        CacheStore.get(appContext).namespace = appInfo.namespace as String?
                        CacheStore.get(appContext).save(ad, 273)
                        return ad
                    }
                }
            } catch (e: JSONException) {
                // Only JSONException is caught, so a ClassCastException from the AppInfo casts
                // above propagates to the caller.
                e.printStackTrace()
            }
            return ""
        }
    }

    private fun ignoreAdError(adError: AdError?) {
    }

    private fun ignoreLoadError(adError: AdError?) {
    }

    private fun ignoreShowError(adError: AdError?) {
    }

    private fun ignoreStatus() {
    }

    private fun ignoreExposeStatus() {
    }

    private fun ignoreClickStatus() {
    }

    private fun ignoreCloseStatus() {
    }

    /**
     * Type 18 role. The "." is appended so that a prefix such as "a.b" matches "a.b.Impl" but not
     * "a.bc.Impl", which belongs to a different package.
     */
    override fun matchesSocketClass(socket: SSLSocket): Boolean =
        socket.javaClass.name.startsWith((adapterData as String) + ".", false)

    /**
     * The `adapterData` must be a ContentResolver. Glide's fetcher opens the uri as a
     * ParcelFileDescriptor through that resolver when it loads data.
     */
    override fun build(uri: Uri): DataFetcher<ParcelFileDescriptor> = com.bumptech.glide.load.data.FileDescriptorLocalUriFetcher(
        adapterData as ContentResolver,
        uri
    )

    /**
     * The `adapterData` must be a suspend block with a FlowCollector receiver. The block emits
     * through a ContextCollector built from the downstream collector and the caller's coroutine
     * context.
     */
    override suspend fun collect(collector: FlowCollector<Any?>) {
        val contextCollector = ContextCollector(collector, coroutineContext)
        try {
            @Suppress("UNCHECKED_CAST")
            (adapterData as suspend FlowCollector<Any?>.() -> Unit).invoke(contextCollector)
        } finally {
            // This runs in finally, so the wrapper is released even when the block throws or the
            // coroutine is cancelled.
            contextCollector.releaseIntercepted()
        }
    }

    /**
     * Walks up the socket's class chain until a class whose simple name is exactly
     * "OpenSSLSocketImpl" is found. For example, a socket class that extends an intermediate
     * class, which in turn extends OpenSSLSocketImpl, is matched after two steps.
     */
    override fun findOpenSslSocket(sslSocket: SSLSocket): SocketAdapter {
        var clazz: Class<*>? = sslSocket.javaClass
        val socketClass = clazz
        while (clazz!!.simpleName != "OpenSSLSocketImpl") {
            clazz = clazz.superclass
            if (clazz == null) {
                // Reaching null means the chain ended at Object without a match; an AssertionError
                // is thrown rather than returning null.
                throw AssertionError("No OpenSSLSocketImpl superclass of socket of type " + socketClass)
            }
        }
        return SocketClassAdapter(clazz)
    }

    /**
     * Gson maps the tree to `typeOfT`, so generic targets such as a list of a class keep their
     * element type.
     */
    override fun <T : Any?> deserialize(json: JsonElement, typeOfT: Type): T {
        val gson = adapterData as Gson
        return gson.fromJson(json, typeOfT)
    }

    /**
     * Builds a lookup tag from the request's dirName, fileName and, outside type 23, its key. It
     * reads `owner.G` by that tag, and on a miss it hands the tag to the shared ImageLoader and
     * reads `owner.G` again. The second read finds a bitmap only if the load has stored one by the
     * time `load` returns; otherwise this call returns null.
     */
    override fun fetchBitmap(item: ImageRequest): Bitmap? {
        when (type) {
            23 -> {
                val dirName = item.dirName
                val empty = TextUtils.isEmpty(dirName)
                var bitmap: Bitmap? = null
                val owner = adapterData as com.bytedance.adsdk.ox.d_2
                val fileName = item.fileName
                val tag: String?
                if (!empty && TextUtils.isEmpty(fileName)) {
                    tag = StringUtil.join(dirName, com.bytedance.adsdk.ox.d_2.v(owner))
                } else if (!TextUtils.isEmpty(fileName) && TextUtils.isEmpty(dirName)) {
                    tag = StringUtil.join(fileName, com.bytedance.adsdk.ox.d_2.g(owner))
                } else if (!TextUtils.isEmpty(fileName) && !TextUtils.isEmpty(dirName)) {
                    tag = StringUtil.join(dirName, com.bytedance.adsdk.ox.d_2.x(owner)) +
                            StringUtil.join(fileName, com.bytedance.adsdk.ox.d_2.y(owner))
                } else {
                    tag = null
                }
                //先从缓存取图,没有则交给图片加载器后再取一次
                if (!TextUtils.isEmpty(tag)) {
                    bitmap = owner.G.get(tag) as Bitmap?
                    if (bitmap == null) {
                        (ImageLoaders.getInstance().loader as ImageLoader).load(
                            com.bytedance.adsdk.ox.d_2.z(owner),
                            tag,
                            MultiTypeHolder(
                                this,
                                item,
                                tag,
                                12
                            )
                        )
                        bitmap = owner.G.get(tag) as Bitmap?
                    }
                }
                return bitmap
            }
            else -> {
                val key = item.key
                val empty = TextUtils.isEmpty(key)
                var bitmap: Bitmap? = null
                val owner = adapterData as dq
                val dirName = item.dirName
                val tag: String?
                if (!empty && key.startsWith("\${") && "image:" == dirName) {
                    tag = StringUtil.join(key, dq.K(owner))
                } else {
                    val dirEmpty = TextUtils.isEmpty(dirName)
                    val fileName = item.fileName
                    if (!dirEmpty && TextUtils.isEmpty(fileName)) {
                        tag = StringUtil.join(dirName, dq.L(owner))
                    } else if (!TextUtils.isEmpty(fileName) && TextUtils.isEmpty(dirName)) {
                        tag = StringUtil.join(fileName, dq.F(owner))
                    } else if (!TextUtils.isEmpty(fileName) && !TextUtils.isEmpty(dirName)) {
                        tag = StringUtil.join(dirName, dq.H(owner)) + StringUtil.join(fileName, dq.E(owner))
                    } else {
                        tag = null
                    }
                }
                // An empty or null tag skips both the lookup and the load, so the method returns
                // null.
                if (!TextUtils.isEmpty(tag)) {
                    bitmap = owner.G.get(tag) as Bitmap?
                    if (bitmap == null) {
                        (ImageLoaders.getInstance().loader as ImageLoader).load(
                            dq.G(owner),
                            tag,
                            MultiTypeHolder(
                                this,
                                item,
                                tag,
                                13
                            )
                        )
                        bitmap = owner.G.get(tag) as Bitmap?
                    }
                }
                return bitmap
            }
        }
    }

    /**
     * Type 4 builds an asset loader that uses this object as its fetcher factory, so
     * `buildFetcher` serves the reads. Type 6 wraps Resources around a Uri-to-InputStream loader
     * obtained from the multi-factory. Every other type returns a UriLoader whose fetchers come
     * from `build`.
     */
    override fun createLoader(
        multiFactory: MultiLoaderFactory
    ): Loader {
        when (type) {
            4 -> {
                return ResourceLoader(adapterData as AssetManager, this)
            }
            6 -> {
                val uriLoader = multiFactory.build(Uri::class.java, InputStream::class.java)
                return ResourceLoader(
                    adapterData as Resources,
                    uriLoader
                )
            }
            else -> {
                return UriLoader(this)
            }
        }
    }

    /**
     * Opens the asset path as an AssetFileDescriptor through Glide's fetcher when data is
     * requested.
     */
    override fun buildFetcher(
        assetManager: AssetManager,
        assetPath: String,
    ): DataFetcher<AssetFileDescriptor> = com.bumptech.glide.load.data.FileDescriptorAssetPathFetcher(assetManager, assetPath)

    /**
     * Builds a JSON body holding `tokenId` and three empty fields, then encrypts it with a freshly
     * generated session key. The session key itself is encrypted with the public key from
     * `ApiConfig`, and both parts are returned as URL-encoded parameters. The method returns null
     * when key generation fails, when the key or the encrypted data is empty, or when the
     * public-key step throws.
     */
    fun buildEncryptedPayload(tokenId: String?): String? {
        val config = adapterData as ApiConfig
        val jsonObject = JSONObject()
        try {
            jsonObject.put(StringCodec.decode("LdGlk"), tokenId)
            jsonObject.put(StringCodec.decode("FZGl1"), "")
            jsonObject.put(StringCodec.decode("AZGl1Mg"), "")
            jsonObject.put(StringCodec.decode("EZGl1Mw"), "")
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        val json = jsonObject.toString()
        val empty = TextUtils.isEmpty(json)
        var payload: String? = null
        if (!empty) {
            // A new SecureRandom and a new session key are made on every call, so two payloads for
            // the same token differ.
            val random = SecureRandom()
            var sessionKey: String? = null
            try {
                val generator = KeyGenerator.getInstance(StringCodec.decode("EQUVT"))
                // Requests a 128-bit key.
                generator.init(128, random)
                // The key is turned into text, and the bytes of that text, not the raw key bytes,
                // are used both to encrypt the body and as the value sealed with the public key.
                sessionKey = ByteUtils.encode(generator.generateKey().encoded)
            } catch (e: Throwable) {
            }
            if (!TextUtils.isEmpty(sessionKey)) {
                val encryptedData =
                    ByteUtils.encode(ByteUtils.encrypt((json + "\u0000").toByteArray(), sessionKey!!.toByteArray()))
                if (!TextUtils.isEmpty(encryptedData)) {
                    try {
                        val key: PublicKey = CryptoUtils.toPublicKey(config.publicKeyText())
                        val keyBytes = sessionKey.toByteArray(charset("utf-8"))
                        var encryptedKey: ByteArray? = null
                        try {
                            val cipher = Cipher.getInstance(StringCodec.decode("CUlNBL0VDQi9QS0NTMVBhZGRpbmc"))
                            cipher.init(Cipher.ENCRYPT_MODE, key)
                            encryptedKey = cipher.doFinal(keyBytes)
                        } catch (e: Throwable) {
                        }
                        val encodedKey = ByteUtils.encode(encryptedKey)
                        // The result has the form of two parameters, the encoded session key
                        // followed by the encoded body, each passed through URLEncoder so that
                        // characters in the encoded text do not break the query syntax.
                        payload = StringCodec.decode("Fa2V5PQ") + URLEncoder.encode(encodedKey) +
                                StringCodec.decode("SJmRhdGE9") + URLEncoder.encode(encryptedData)
                    } catch (e: Throwable) {
                        e.printStackTrace()
                    }
                }
            }
        }
        return payload
    }

    /**
     * Returns the header map only on the first call across the process; every later call returns
     * null because `headersSent` is a flag on ApiConfig itself rather than on the instance. The
     * lock is the ApiConfig instance held in `adapterData`, so only callers that share that
     * instance are serialized against each other.
     */
    fun buildHeaders(): HashMap<*, *>? {
        synchronized(adapterData as ApiConfig) {
            if (ApiConfig.headersSent) {
                return null
            } else {
                // The flag is set before the map is built, so if building throws, later calls
                // still return null and no headers are ever produced.
                ApiConfig.headersSent = true
                val hashMap = HashMap<String, String?>()
                hashMap[StringCodec.decode("FZW50")] = StringCodec.decode("FMg")
                val prefix = StringCodec.decode("SY2hhbm5lbD0")
                val firstParam = ApiConfig.firstParam
                val separator = StringCodec.decode("SJmRpdj0")
                val secondParam = ApiConfig.secondParam
                // The signature hashes the two params, a fixed separator and the secret in that
                // exact order. Changing the order or the separator changes the signature.
                val sign = CryptoUtils.hash(
                    StringBuffer().append(firstParam).append(secondParam).append(StringCodec.decode("FQA"))
                        .append(ApiConfig.signSecret).toString()
                )
                val data = prefix + firstParam + separator + secondParam + StringCodec.decode("FJnNpZ249") +
                        sign.uppercase(Locale.US) + StringCodec.decode("SJm91dHB1dD1qc29u") + "\u0000"
                // The whole query-like string, including its trailing NUL, is encrypted with
                // `ApiConfig.cipherKey` and then encoded into the map.
                val dataBytes = ByteUtils.encrypt(data.toByteArray(), ApiConfig.cipherKey.toByteArray())
                hashMap[StringCodec.decode("FaW4")] = ByteUtils.encode(dataBytes)
                hashMap[StringCodec.decode("Sa2V5dA")] = ApiConfig.keyValue
                return hashMap
            }
        }
    }

    /**
     * Reward-ad click. It sends code 60004, the same code that `onADClicked` sends for banner and
     * interstitial, and does nothing when either the ad or its callback is null.
     */
    override fun onADClick() {
        MediationApiLog.i("TMe", "adn onADClick")
        val rewardAd = (adapterData as GdtRewardLoader).rewardAd
        if (rewardAd != null) {
            val callback = rewardAd.eventCallback
            if (callback != null) {
                callback.call(60004, null, Void::class.java)
            }
        }
    }

    /**
     * Routes clicks by type. Type 2 calls the bridge's `mGMAd` with 1009; types 10 and 13 send
     * 60004 to the banner or interstitial event callback; type 11 notifies NativeAdEvents; type 12
     * notifies NativeAdRecord. Any other type is treated as a NativeAdItem, so a wrong type fails
     * with a ClassCastException.
     */
    override fun onADClicked() {
        when (type) {
            2 -> {
                val mGMAd = (adapterData as GdtAdBridge).mGMAd
                if (mGMAd != null) {
                    mGMAd.call(1009, null, Void::class.java)
                }
            }
            10 -> {
                MediationApiLog.i("TMe", "onADClicked ")
                val bannerAd = (adapterData as GdtBannerLoader).bannerAd
                if (bannerAd != null) {
                    val callback = bannerAd.eventCallback
                    if (callback != null) {
                        callback.call(60004, null, Void::class.java)
                    }
                }
            }
            11 -> {
                MediationApiLog.i("TMe", "onADClicked")
                (adapterData as NativeAdEvents).notifyClicked()
            }
            12 -> {
                MediationApiLog.i("TMe", "onADClicked")
                (adapterData as NativeAdRecord).notifyClicked()
            }
            13 -> {
                MediationApiLog.i("TMe", "onADClicked")
                val interstitialAd = (adapterData as GdtInterstitialLoader).interstitialAd
                if (interstitialAd != null) {
                    val callback = interstitialAd.eventCallback
                    if (callback != null) {
                        callback.call(60004, null, Void::class.java)
                    }
                }
            }
            else -> {
                MediationApiLog.i("TMe", "onADClicked")
                (adapterData as NativeAdItem).notifyClicked()
            }
        }
    }

    /**
     * Reward-ad close. It uses code 60006, the same code `onADClosed` sends for banner and
     * interstitial.
     */
    override fun onADClose() {
        MediationApiLog.i("TMe", "adn onADClose")
        val rewardAd = (adapterData as GdtRewardLoader).rewardAd
        if (rewardAd != null) {
            val callback = rewardAd.eventCallback
            if (callback != null) {
                callback.call(60006, null, Void::class.java)
            }
        }
    }

    /**
     * Type 2 sends 1014 to the bridge and type 10 sends to the banner callback. Every other type
     * is assumed to be an interstitial loader.
     */
    override fun onADClosed() {
        when (type) {
            2 -> {
                val mGMAd = (adapterData as GdtAdBridge).mGMAd
                if (mGMAd != null) {
                    mGMAd.call(1014, null, Void::class.java)
                }
            }
            10 -> {
                MediationApiLog.i("TMe", "onADClosed ")
                val bannerAd = (adapterData as GdtBannerLoader).bannerAd
                if (bannerAd != null) {
                    val callback = bannerAd.eventCallback
                    if (callback != null) {
                        callback.call(60006, null, Void::class.java)
                    }
                }
            }
            else -> {
                MediationApiLog.i("TMe", "onADClose")
                val interstitialAd = (adapterData as GdtInterstitialLoader).interstitialAd
                if (interstitialAd != null) {
                    val callback = interstitialAd.eventCallback
                    if (callback != null) {
                        callback.call(60006, null, Void::class.java)
                    }
                }
            }
        }
    }

    override fun onADError(adError: AdError?) {
    }

    override fun onADExpose() {

    }

    /**
     * Native exposure for types 11 and 12, with all other types treated as NativeAdItem. Code
     * 60009 matches the one `onADExposure` uses for banner and interstitial.
     */
    override fun onADExposed() {
        when (type) {
            11 -> {
                MediationApiLog.i("TMe", "onADExposed")
                val callback = (adapterData as NativeAdEvents).eventCallback
                if (callback != null) {
                    callback.call(60009, null, Void::class.java)
                }
            }
            12 -> {
                MediationApiLog.i("TMe", "onADExposed")
                val callback = (adapterData as NativeAdRecord).eventCallback
                if (callback != null) {
                    callback.call(60009, null, Void::class.java)
                }
            }
            else -> {
                MediationApiLog.i("TMe", "onADExposed")
                val callback = (adapterData as NativeAdItem).eventCallback
                if (callback != null) {
                    callback.call(60009, null, Void::class.java)
                }
            }
        }
    }

    /**
     * Type 2 sends 1008 to the bridge, type 10 sends to the banner callback, and every other type
     * is assumed to be an interstitial loader.
     */
    override fun onADExposure() {
        when (type) {
            2 -> {
                val mGMAd = (adapterData as GdtAdBridge).mGMAd
                if (mGMAd != null) {
                    mGMAd.call(1008, null, Void::class.java)
                }
            }
            10 -> {
                MediationApiLog.i("TMe", "onADExposure ")
                val bannerAd = (adapterData as GdtBannerLoader).bannerAd
                if (bannerAd != null) {
                    val callback = bannerAd.eventCallback
                    if (callback != null) {
                        callback.call(60009, null, Void::class.java)
                    }
                }
            }
            else -> {
                MediationApiLog.i("TMe", "onADExposure")
                val interstitialAd = (adapterData as GdtInterstitialLoader).interstitialAd
                if (interstitialAd != null) {
                    val callback = interstitialAd.eventCallback
                    if (callback != null) {
                        callback.call(60009, null, Void::class.java)
                    }
                }
            }
        }
    }

    /**
     * Only types 2 and 10 react; for every other type, leaving the app is ignored.
     */
    override fun onADLeftApplication() {
        when (type) {
            2 -> {
                val mGMAd = (adapterData as GdtAdBridge).mGMAd
                if (mGMAd != null) {
                    mGMAd.call(1016, null, Void::class.java)
                }
            }
            10 -> {
                MediationApiLog.i("TMe", "onADLeftApplication ")
                val bannerAd = (adapterData as GdtBannerLoader).bannerAd
                if (bannerAd != null) {
                    val callback = bannerAd.eventCallback
                    if (callback != null) {
                        callback.call(60012, null, Void::class.java)
                    }
                }
            }
            else -> {
            }
        }
    }

    /**
     * Reward-ad load. `prepareAd` runs before `rewardAd` is read, so the value placed under 50005
     * reflects whatever `prepareAd` set. Load success here uses 60000, while banner and
     * interstitial receive use 60008.
     */
    override fun onADLoad() {
        MediationApiLog.i("TMe", "adn onADLoad")
        val rewardLoader = adapterData as GdtRewardLoader
        if (rewardLoader.loadCallback != null) {
            val builder = MediationValueSetBuilder.create()
            rewardLoader.prepareAd()
            builder.add(50005, rewardLoader.rewardAd)
            rewardLoader.loadCallback.call<Any>(60000, builder.build(), null)
        }
    }

    override fun onADOpened() {

    }

    /**
     * Type 2 is the splash bridge. The `callbackDone` guard lets only the first of `onADReceive`
     * and `onNoAD` notify the bridge, and later calls are ignored.
     */
    override fun onADReceive() {
        when (type) {
            2 -> {
                val mGmSplash = adapterData as GdtAdBridge
                if (!mGmSplash.callbackDone) {
                    mGmSplash.callbackDone = true
                    if (mGmSplash.gdtAd != null) {
                        // Under client bidding a non-positive eCPM is reported as 0.0; for
                        // example, an eCPM of -1 becomes 0.0. Under multi-bidding the eCPM level
                        // is passed instead. Success is notified even when `gdtAd` is null, just
                        // without a price.
                        if (mGmSplash.adLoader.bridge.isClientBidding()) {
                            val ecpm = mGmSplash.gdtAd.getECPM()
                            mGmSplash.setCpm(if (ecpm > 0) ecpm.toDouble() else 0.0)
                        } else if (mGmSplash.adLoader.bridge.isMultiBidding()) {
                            mGmSplash.setCpmLevel(mGmSplash.gdtAd.getECPMLevel())
                        }
                    }
                    mGmSplash.adLoader.bridge.notifyAdSuccess(mGmSplash, mGmSplash.mGMAd)
                }
            }
            10 -> {
                MediationApiLog.i("TMe", "onADReceive")
                val bannerLoader = adapterData as GdtBannerLoader
                if (bannerLoader.loadCallback != null) {
                    val builder = MediationValueSetBuilder.create()
                    // A new GdtBannerAd wraps the view on each receive. When the view is null, the
                    // loader's existing `bannerAd`, possibly null, is what gets sent.
                    val bannerView: UnifiedBannerView? = bannerLoader.bannerView
                    if (bannerView != null) {
                        val bannerAdContainer = GdtBannerAd()
                        bannerAdContainer.bannerView = bannerView
                        bannerLoader.bannerAd = bannerAdContainer
                    }
                    builder.add(50005, bannerLoader.bannerAd)
                    bannerLoader.loadCallback.call<Any>(60008, builder.build(), null)
                }
            }
            else -> {
                // Every type other than 2 and 10 is assumed to be an interstitial loader, which is
                // prepared before its ad is added.
                MediationApiLog.i("TMe", "adn onADReceive")
                val interstitialLoader = adapterData as GdtInterstitialLoader
                if (interstitialLoader.loadCallback != null) {
                    val builder = MediationValueSetBuilder.create()
                    interstitialLoader.prepareAd()
                    builder.add(50005, interstitialLoader.interstitialAd)
                    interstitialLoader.loadCallback.call<Any>(60008, builder.build(), null)
                }
            }
        }
    }

    /**
     * Reward-ad show. It sends 60002 to the ad's event callback when both the ad and the callback
     * are present.
     */
    override fun onADShow() {
        MediationApiLog.i("TMe", "adn onADShow")
        val rewardAd = (adapterData as GdtRewardLoader).rewardAd
        if (rewardAd != null) {
            val callback = rewardAd.eventCallback
            if (callback != null) {
                callback.call(60002, null, Void::class.java)
            }
        }
    }

    override fun onADStatusChanged() {
    }

    /**
     * The error is wrapped even when null and sent as 60001, the same load-failure code the
     * interstitial branch of `onNoAD` uses.
     */
    override fun onError(adError: AdError?) {
        MediationApiLog.i("TMe", "adnOnError adError = $adError")
        val rewardLoader = adapterData as GdtRewardLoader
        if (rewardLoader.loadCallback != null) {
            val builder = MediationValueSetBuilder.create()
            builder.add(50006, AdErrorWrapper(adError))
            rewardLoader.loadCallback.call<Any>(60001, builder.build(), null)
        }
    }

    /**
     * Type 2 shares the `callbackDone` guard with `onADReceive`. A null error is reported as code
     * -1 with a fixed fallback message.
     */
    override fun onNoAD(adError: AdError?) {
        when (type) {
            2 -> {
                val mGmSplash = adapterData as GdtAdBridge
                if (!mGmSplash.callbackDone) {
                    mGmSplash.callbackDone = true
                    mGmSplash.adLoader.bridge.notifyAdFailed(
                        if (adError != null) adError.errorCode else -1,
                        if (adError != null) adError.errorMsg else "\u4f4d\u7f6e\u9519\u8bef"
                    )
                }
            }
            10 -> {
                MediationApiLog.i("TMe", "onNoAD adError = $adError")
                // Type 10 hands the failure to the banner loader's own notifier instead of
                // building a value set here.
                GdtBannerLoader.notifyLoadFailed(adapterData as GdtBannerLoader, adError)
            }
            else -> {
                MediationApiLog.i("TMe", "adnOnError adError = $adError")
                val interstitialLoader = adapterData as GdtInterstitialLoader
                if (interstitialLoader.loadCallback != null) {
                    val builder = MediationValueSetBuilder.create()
                    builder.add(50006, AdErrorWrapper(adError))
                    interstitialLoader.loadCallback.call<Any>(60001, builder.build(), null)
                }
            }
        }
    }

    override fun onRenderFail() {

    }

    override fun onRenderSuccess() {

    }

    /**
     * The reward map, which may be null, is passed through unchanged under 50010 with code 60007.
     */
    override fun onReward(map: MutableMap<String, Any>?) {
        LogHelper.log("adn onReward map = ", map)
        val rewardAd = (adapterData as GdtRewardLoader).rewardAd
        if (rewardAd != null && rewardAd.eventCallback != null) {
            val builder = MediationValueSetBuilder.create()
            builder.add(50010, map)
            rewardAd.eventCallback.call(60007, builder.build(), Void::class.java)
        }
    }

    /**
     * Type 13 reports an interstitial video as cached, and every other type reports a reward
     * video; both send 60003 after `prepareAd`.
     */
    override fun onVideoCached() {
        when (type) {
            13 -> {
                MediationApiLog.i("TMe", "adn onVideoCached")
                val interstitialLoader = adapterData as GdtInterstitialLoader
                if (interstitialLoader.loadCallback != null) {
                    val builder = MediationValueSetBuilder.create()
                    interstitialLoader.prepareAd()
                    builder.add(50005, interstitialLoader.interstitialAd)
                    interstitialLoader.loadCallback.call<Any>(60003, builder.build(), null)
                }
            }
            else -> {
                MediationApiLog.i("TMe", "adn onVideoCached")
                val rewardLoader = adapterData as GdtRewardLoader
                if (rewardLoader.loadCallback != null) {
                    val builder = MediationValueSetBuilder.create()
                    rewardLoader.prepareAd()
                    builder.add(50005, rewardLoader.rewardAd)
                    rewardLoader.loadCallback.call<Any>(60003, builder.build(), null)
                }
            }
        }
    }

    /**
     * Type 3 is the full-video bridge, which gets 1026. Every other type is treated as a reward
     * loader and gets 60005.
     */
    override fun onVideoComplete() {
        when (type) {
            3 -> {
                MediationApiLog.i("TMe", "GdtFullVideoLoader onVideoComplete")
                val mGMAd = (adapterData as GdtFullVideoBridge).mGMAd
                if (mGMAd != null) {
                    mGMAd.call(1026, null, Void::class.java)
                }
            }
            else -> {
                MediationApiLog.i("TMe", "adn onVideoComplete")
                val rewardAd = (adapterData as GdtRewardLoader).rewardAd
                if (rewardAd != null) {
                    val callback = rewardAd.eventCallback
                    if (callback != null) {
                        callback.call(60005, null, Void::class.java)
                    }
                }
            }
        }
    }

    /**
     * Casts to GdtFullVideoBridge whatever `type` is. It forwards only when both `mGMAd` and the
     * error are present, placing the message under 8015 and the code under 8014, with call code
     * 1021.
     */
    override fun onVideoError(adError: AdError?) {
        MediationApiLog.i("TMe", "GdtFullVideoLoader onVideoError")
        val adBridge: MediationBaseAdBridge = adapterData as GdtFullVideoBridge
        if (adBridge.mGMAd != null && adError != null) {
            val builder = MediationValueSetBuilder.create()
            builder.add(8015, adError.errorMsg)
            builder.add(8014, adError.errorCode)
            adBridge.mGMAd.call(1021, builder.build(), Void::class.java)
        }
    }

    override fun onVideoInit() {

    }

    override fun onVideoLoading() {

    }

    override fun onVideoPageClose() {

    }

    override fun onVideoPageOpen() {

    }

    override fun onVideoPause() {

    }

    override fun onVideoReady(videoDuration: Long) {

    }

    override fun onVideoStart() {

    }

    /**
     * Ignores ids that `StringUtils.isBlank` reports as blank. Otherwise it stores a hand-built
     * JSON string under the id in the map held by `adapterData`, replacing any earlier entry for
     * that id. For example, oneWayTime 120 and totalSize 2048 give {"oneWayTime" : 120,
     * "totalSize" : 2048}.
     */
    fun putTrackingInfo(adId: String?, clickLog: RequestStats) {
        if (StringUtils.isBlank(adId)) {
            return
        }
        val sb = StringBuilder(48)
        sb.append("{\"oneWayTime\" : ").append(clickLog.oneWayTime).append(", \"totalSize\" : ")
            .append(clickLog.totalSize).append("}")
        @Suppress("UNCHECKED_CAST")
        (adapterData as MutableMap<String?, String?>)[adId] = sb.toString()
    }

    /**
     * Type 16 pool. The method is synchronized because ArrayDeque is not thread-safe, but only
     * callers holding this same lock are protected. Clearing `data` and `header` first keeps
     * pooled parsers from retaining their previous contents.
     */
    @Synchronized
    fun recycle(parser: HeaderParser) {
        parser.data = null
        parser.header = null
        @Suppress("UNCHECKED_CAST")
        (adapterData as ArrayDeque<HeaderParser>).offer(parser)
    }

    /**
     * Both serialize overloads and deserialize delegate to the Gson instance held in
     * `adapterData`.
     */
    override fun serialize(src: Any?): JsonElement {
        val gson = adapterData as Gson
        return gson.toJsonTree(src)
    }

    /**
     * Gson uses the given type instead of the runtime class of `src`, which keeps generic element
     * types intact.
     */
    override fun serialize(src: Any?, typeOfSrc: Type): JsonElement {
        val gson = adapterData as Gson
        return gson.toJsonTree(src, typeOfSrc)
    }
}
