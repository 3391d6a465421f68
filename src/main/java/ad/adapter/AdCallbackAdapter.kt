/*
 * Bundles many unrelated callback and factory roles into one class: the integer kind, fixed at
 * construction, picks the branch each overridden method takes, and target holds the object that
 * branch casts and works on. Ad SDK video, reward, load and click events are forwarded to holder
 * callbacks as numeric event codes, with values packed by MediationValueSetBuilder. Glide loader
 * factories, a byte reader over an InputStream, a Basic-auth OkHttp Authenticator, a Gson EnumSet
 * constructor and a delegating Flow are all served from the same two fields. Calendar selection
 * and ByteBuffer writing helpers also act on target. Each kind must be paired with the target type
 * its methods cast to, or those casts throw ClassCastException.
 */
package ad.adapter

import app.ads.AdAdapter
import calendar.CalendarDate
import app.lottie.ConfigSource
import app.image.ImageLoadCallback
import executor.MainThreadExecutor
import fusion.FlowSource
import I1.AdErrorWrapper
import I1.BannerAdHolder
import I1.InterstitialAdHolder
import I1.NativeFeedHolder
import I1.RewardHolder
import gdt.VideoAdCallbackHolder
import taltevex.KsAdHolder
import modelloader.BufferedModelLoader
import com.bumptech.glide.load.model.UriLoader.LocalUriFetcherFactory
import modelloader.MultiLoaderFactory
import modelloader.Loader
import modelloader.LoaderFactory
import modelloader.UriLoader
import modelloader.ResourceLoader
import modelloader.SourceBuffer
import loading.AdLoader
import log.LogHelper
import app.task.AdNotifier
import app.task.BitmapTask
import app.task.MediationInitHolder
import B1.VideoAdHolder
import pool.PooledLoader
import stream.ByteReader
import stream.EndOfStreamException
import template.LoadedItem
import threading.WorkerThreadFactory

import android.content.ContentResolver
import android.content.res.AssetFileDescriptor
import android.content.res.Resources
import android.graphics.Bitmap
import android.net.Uri

import com.bumptech.glide.load.data.AssetFileDescriptorLocalUriFetcher
import com.bumptech.glide.load.data.DataFetcher
import com.bytedance.sdk.component.no.dq.dq_2
import com.bytedance.sdk.component.no.p.ox
import com.bytedance.sdk.openadsdk.mediation.MediationApiLog
import com.bytedance.sdk.openadsdk.mediation.bridge.IMediationCustomizeVideo
import com.bytedance.sdk.openadsdk.mediation.bridge.MediationValueSetBuilder
import com.google.gson.JsonIOException
import com.google.gson.internal.ObjectConstructor
import com.haibin.calendarview.BaseWeekView
import com.haibin.calendarview.CalendarView
import com.qq.e.ads.dfa.GDTAppDialogClickListener
import com.qq.e.ads.nativ.NativeADEventListener
import com.qq.e.ads.nativ.NativeADMediaListener
import com.qq.e.ads.nativ.NativeADUnifiedListener
import com.qq.e.ads.nativ.NativeUnifiedADData
import com.qq.e.comm.listeners.ADRewardListener
import com.qq.e.comm.util.AdError

import java.io.IOException
import java.io.InputStream
import java.io.PrintWriter
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.net.HttpURLConnection
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.PasswordAuthentication
import java.net.Proxy
import java.net.UnknownHostException
import java.nio.Buffer
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.ArrayDeque
import java.util.ArrayList
import java.util.Collections
import java.util.EnumSet
import java.util.HashMap
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.internal.FusibleFlow

import okhttp3.Authenticator
import okhttp3.Credentials
import okhttp3.Dns
import okhttp3.HttpUrl
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

/**
 * Multi-purpose callback whose behaviour depends on [kind]; [target] holds the object that kind works on.
 */
@OptIn(InternalCoroutinesApi::class)
class AdCallbackAdapter : NativeADEventListener,
  NativeADMediaListener,
  GDTAppDialogClickListener,
  LoaderFactory,
  LocalUriFetcherFactory<AssetFileDescriptor>,
  ByteReader,
  Authenticator,
  ADRewardListener,
  NativeADUnifiedListener,
  ox,
  ImageLoadCallback,
  ObjectConstructor<Any?>,
  Flow<Any?>,
  FusibleFlow<Any?>,
  FlowSource,
  IMediationCustomizeVideo,
  ConfigSource {
  /**
   * Picks the branch in the when blocks below. Kinds not named there, for example 16 as made by
   * onADLoaded, fall into the else branches where one exists. It is a val, set once in each
   * constructor.
   */
  @JvmField
  val kind: Int

  /**
   * Object the current kind works on. Its runtime type must match the cast in whichever method is
   * called, and prepareBuffer replaces it with a larger ByteBuffer when needed.
   */
  @JvmField
  var target: Any? = null

  /**
   * Fills target with a default for the kind. Kind 5 gets the SourceBuffer that createLoader
   * wraps, kind 9 the AdAdapter used by createLoader's else branch, and kind 12 the system DNS
   * that authenticate falls back on. Kind 24 leaves target null, and any other kind gets an empty
   * ArrayDeque.
   */
  constructor(kind: Int) {
    this.kind = kind
    when (kind) {
      5 -> target = SourceBuffer(7)
      9 -> target = AdAdapter(5)
      12 -> target = Dns.SYSTEM
      24 -> {}
      else -> target = ArrayDeque<Any?>()
    }
  }

  /**
   * Used where the caller already has the object, as onADLoaded does with kind 16 and a
   * VideoAdCallbackHolder.
   */
  constructor(kind: Int, target: Any?) {
    this.kind = kind
    this.target = target
  }

  /**
   * Builds a pool under kind 18 with no core threads, no upper bound, and idle threads dropped
   * after 60 seconds. The SynchronousQueue holds no tasks, so each task either takes an idle
   * thread or starts a new one.
   */
  constructor(threadFactory: WorkerThreadFactory) {
    kind = 18
    target = ThreadPoolExecutor(0, Int.MAX_VALUE, 60L, TimeUnit.SECONDS, SynchronousQueue<Runnable>(), threadFactory)
  }

  /**
   * Kind 22 keeps the read-only map view built below as target.
   */
  constructor(experiments: Map<*, *>) {
    kind = 22
    // The builder's map is copied first, so later changes to it do not show through the read-only
    // view.
    target = Collections.unmodifiableMap(HashMap(experiments))
  }

  private fun startTask() {}

  private fun pauseTask() {}

  private fun resumeTask() {}

  private fun dispose() {}

  private fun flush() {}

  private fun reset() {}

  private fun stopTask() {}

  private fun clearState() {}

  private fun handleError(adError: AdError?) {}

  private fun notifyClosed() {}

  private fun notifyShown() {}

  private fun notifyReady() {}

  private fun handleStatus(status: Int) {}

  private fun handleProgress(progress: Int) {}

  private fun handleCode(code: Int) {}

  private fun release() {}

  private fun close() {}

  private fun cancel() {}

  private fun finish() {}

  /**
   * Selects a date in month view on the CalendarView held in target. The date becomes selectedDate
   * in select mode 0, on a click, or when it is already the selected one. Otherwise only indexDate
   * moves.
   */
  fun selectMonthDate(date: CalendarDate, isClick: Boolean) {
    val calendarView = target as CalendarView
    val settings = calendarView.a
    settings.indexDate = date
    if (settings.selectMode == 0 || isClick || date == settings.selectedDate) {
      settings.selectedDate = date
    }
    // Page index counted in months from the minimum year and month. indexDate was set above, so
    // its month is the month of date. Example: minYear 2020, minYearMonth 1 and a date in 2021,
    // month 3 give 1*12 + 3 - 1 = 14.
    val item = (date.year - settings.minYear) * 12 + settings.indexDate.month - settings.minYearMonth
    val weekPager = calendarView.c
    // In any select mode other than 0, each child of weekPager whose o does not contain the
    // selected date has v set to -1 and is redrawn.
    if (weekPager.c.selectMode != 0) {
      for (index in 0 until weekPager.childCount) {
        val child = weekPager.getChildAt(index) as BaseWeekView
        if (!child.o.contains(child.a.selectedDate)) {
          child.v = -1
          child.invalidate()
        }
      }
    }
    calendarView.b.setCurrentItem(item, false)
    calendarView.b.b()
    val weekBar = calendarView.f
    // weekBar.a gets the date and weekStart under the same conditions that set selectedDate above.
    // The last test compares indexDate, which now equals date.
    if (weekBar != null && (settings.selectMode == 0 || isClick || settings.indexDate == settings.selectedDate)) {
      weekBar.a(date, settings.weekStart)
    }
  }

  /**
   * Reuses the buffer when it is large enough, then clears it for big-endian writes.
   */
  fun prepareBuffer(size: Int) {
    val buffer = target as ByteBuffer?
    if (buffer == null || size > buffer.capacity()) {
      val newBuffer = ByteBuffer.allocate(size)
      target = newBuffer
      // The order set here is replaced by BIG_ENDIAN below. clear() then resets position to 0 and
      // limit to capacity without zeroing old bytes. Example: a buffer of capacity 16 is kept for
      // size 8 but replaced for size 32, and a null target also gets a fresh allocation.
      newBuffer.order(ByteOrder.LITTLE_ENDIAN)
    }
    ((target as ByteBuffer) as Buffer).clear()
    (target as ByteBuffer).order(ByteOrder.BIG_ENDIAN)
  }

  /**
   * Writes the four bytes most significant first through putByte, so the result does not depend on
   * the buffer's byte order: 0x01020304 becomes 01 02 03 04. ByteBuffer.put throws
   * BufferOverflowException once the buffer is full, so prepareBuffer must have reserved enough
   * room.
   */
  fun putIntBigEndian(value: Int) {
    putByte((value shr 24 and 0xff).toByte())
    putByte((value shr 16 and 0xff).toByte())
    putByte((value shr 8 and 0xff).toByte())
    putByte((value and 0xff).toByte())
  }

  fun putByte(value: Byte) {
    (target as ByteBuffer).put(value)
  }

  /**
   * Writes the same bytes in reverse order: 0x01020304 becomes 04 03 02 01, again regardless of
   * the buffer's order setting.
   */
  fun putIntLittleEndian(value: Int) {
    putByte((value and 0xff).toByte())
    putByte((value shr 8 and 0xff).toByte())
    putByte((value shr 16 and 0xff).toByte())
    putByte((value shr 24 and 0xff).toByte())
  }

  /**
   * Requires target to be a PrintWriter.
   */
  fun printLine(value: Any?) {
    (target as PrintWriter).println(value)
  }

  /**
   * Selects a date in week view. If the date falls in today's year and month but b's current item
   * differs from settings.currentMonthItem, the method returns before touching indexDate or
   * selectedDate.
   */
  fun selectWeekDate(date: CalendarDate, isClick: Boolean) {
    val year = date.year
    val calendarView = target as CalendarView
    val today = calendarView.a.today
    val settings = calendarView.a
    if (year == today.year && date.month == today.month && calendarView.b.currentItem != settings.currentMonthItem) {
      return
    }
    settings.indexDate = date
    if (settings.selectMode == 0 || isClick) {
      settings.selectedDate = date
    }
    // Unlike selectMonthDate, no page index is computed here. c.a receives the date, and weekBar
    // is updated only in select mode 0 or on a click.
    calendarView.c.a(date)
    calendarView.b.b()
    val weekBar = calendarView.f
    if (weekBar != null && (settings.selectMode == 0 || isClick)) {
      weekBar.a(date, settings.weekStart)
    }
  }

  /**
   * OkHttp calls this after a 401 or 407 response. Challenges with a non-Basic scheme are skipped.
   * For each Basic challenge, the JVM-wide java.net.Authenticator is asked for credentials, and
   * the first answer yields a copy of the request with the credential header added. Returning null
   * tells OkHttp to stop retrying and hand back the response.
   */
  @Throws(UnknownHostException::class)
  public override fun authenticate(route: Route?, response: Response): Request? {
    val challenges = response.challenges()
    val request = response.request
    val url = request.url
    // A 407 means the proxy, not the origin server, wants credentials. This flag picks the host,
    // port, requestor type and header name used below.
    val proxyAuth = response.code == HttpURLConnection.HTTP_PROXY_AUTH
    val proxy: Proxy = route?.proxy ?: Proxy.NO_PROXY
    for (challenge in challenges) {
      if (!"Basic".equals(challenge.scheme, ignoreCase = true)) {
        continue
      }
      // The route's DNS is preferred. Without a route, target must be a Dns, as kind 12 sets up.
      val dns: Dns = route?.address?.dns ?: target as Dns
      val authentication: PasswordAuthentication?
      if (proxyAuth) {
        // On a 407 the proxy must have an address. Proxy.NO_PROXY has none, so this throws when no
        // route was given.
        val socketAddress = proxy.address()
          ?: throw NullPointerException("null cannot be cast to non-null type java.net.InetSocketAddress")
        val proxyAddress = socketAddress as InetSocketAddress
        authentication = java.net.Authenticator.requestPasswordAuthentication(
          proxyAddress.hostName,
          resolveProxyAddress(proxy, url, dns),
          proxyAddress.port,
          url.scheme,
          challenge.realm,
          challenge.scheme,
          url.toUrl(),
          java.net.Authenticator.RequestorType.PROXY,
        )
      } else {
        authentication = java.net.Authenticator.requestPasswordAuthentication(
          url.host,
          resolveProxyAddress(proxy, url, dns),
          url.port,
          url.scheme,
          challenge.realm,
          challenge.scheme,
          url.toUrl(),
          java.net.Authenticator.RequestorType.SERVER,
        )
      }
      if (authentication != null) {
        val header = if (proxyAuth) "Proxy-Authorization" else "Authorization"
        // Credentials.basic encodes the user and password as a Basic credential in the challenge's
        // charset. The header is Authorization for a 401 and Proxy-Authorization for a 407.
        val credential = Credentials.basic(authentication.userName, String(authentication.password), challenge.charset)
        return request.newBuilder().header(header, credential).build()
      }
    }
    return null
  }

  /**
   * Forwards the reward data to the holder's caller under key 50010 with event code 60007. With no
   * caller, the reward is only logged.
   */
  public override fun onReward(map: Map<String, Any>?) {
    LogHelper.log("onReward map = ", map)
    val holder = target as RewardHolder
    if (holder.caller != null) {
      val builder = MediationValueSetBuilder.create()
      builder.add(50010, map)
      holder.caller.call(60007, builder.build(), Void::class.java)
    }
  }

  /**
   * Kind 3 ignores video errors. Kind 13, kind 14 and all other kinds wrap the error in
   * AdErrorWrapper under key 50006 and send event 60010 to the callback of a BannerAdHolder, an
   * InterstitialAdHolder or a VideoAdCallbackHolder respectively. Nothing is sent when that
   * callback is null.
   */
  public override fun onVideoError(adError: AdError?) {
    when (kind) {
      3 -> {}
      13 -> {
        MediationApiLog.i("TMe", "onVideoError adError = " + adError)
        val holder = target as BannerAdHolder
        if (holder.callback != null) {
          val builder = MediationValueSetBuilder.create()
          builder.add(50006, AdErrorWrapper(adError))
          holder.callback.call(60010, builder.build(), Void::class.java)
        }
      }

      14 -> {
        MediationApiLog.i("TMe", "onVideoError adError = " + adError)
        val holder = target as InterstitialAdHolder
        if (holder.callback != null) {
          val builder = MediationValueSetBuilder.create()
          builder.add(50006, AdErrorWrapper(adError))
          holder.callback.call(60010, builder.build(), Void::class.java)
        }
      }

      else -> {
        MediationApiLog.i("TMe", "onVideoError adError = " + adError)
        val holder = target as VideoAdCallbackHolder
        if (holder.callback != null) {
          val builder = MediationValueSetBuilder.create()
          builder.add(50006, AdErrorWrapper(adError))
          holder.callback.call(60010, builder.build(), Void::class.java)
        }
      }
    }
  }

  /**
   * Glide's LocalUriFetcherFactory hook, which needs target to be a ContentResolver.
   * createLoader's kind 7 branch passes this adapter to UriLoader.
   */
  public override fun build(uri: Uri): DataFetcher<AssetFileDescriptor> {
    return AssetFileDescriptorLocalUriFetcher(target as ContentResolver, uri)
  }

  /**
   * Delegates collection unchanged to the Flow held in target.
   */
  public override suspend fun collect(collector: FlowCollector<Any?>) {
    @Suppress("UNCHECKED_CAST")
    (target as Flow<Any?>).collect(collector)
  }

  public override fun fuse(context: CoroutineContext, capacity: Int, onBufferOverflow: BufferOverflow): Flow<Any?> {
    // The shared-flow fusing of kotlinx.coroutines is internal: the upstream flow gets the same
    // buffer and context through the public operators.
    @Suppress("UNCHECKED_CAST")
    return (target as Flow<Any?>).buffer(capacity, onBufferOverflow).flowOn(context)
  }

  /**
   * Sends event 60020 with no value set to the callback picked by kind, routed the same way as in
   * onVideoError. Kind 3 does nothing.
   */
  public override fun onVideoResume() {
    when (kind) {
      3 -> {}
      13 -> {
        MediationApiLog.i("TMe", "onVideoResume")
        val callback = (target as BannerAdHolder).callback
        if (callback != null) {
          callback.call(60020, null, Void::class.java)
        }
      }

      14 -> {
        MediationApiLog.i("TMe", "onVideoResume")
        val callback = (target as InterstitialAdHolder).callback
        if (callback != null) {
          callback.call(60020, null, Void::class.java)
        }
      }

      else -> {
        MediationApiLog.i("TMe", "onVideoResume")
        val callback = (target as VideoAdCallbackHolder).callback
        if (callback != null) {
          callback.call(60020, null, Void::class.java)
        }
      }
    }
  }

  /**
   * Wraps each ad in a new VideoAdCallbackHolder whose media listener is an adapter of kind 16.
   * Kind 16 reaches the else branches of the video callbacks, so events report back to that
   * holder. The list goes to the caller under key 50015 with event 60000. A null list or a missing
   * caller sends nothing, and an empty list sends an empty list.
   */
  public override fun onADLoaded(list: List<NativeUnifiedADData>?) {
    MediationApiLog.i("TMe", "onADLoaded native list = " + list + " list.size = " + (list?.size ?: 0))
    val holder = target as NativeFeedHolder
    if (holder.caller != null && list != null) {
      val builder = MediationValueSetBuilder.create()
      val arrayList = ArrayList<Any?>(list.size)
      for (data in list) {
        val videoAdCallbackHolder = VideoAdCallbackHolder()
        videoAdCallbackHolder.started = false
        videoAdCallbackHolder.mediaListener = AdCallbackAdapter(16, videoAdCallbackHolder)
        videoAdCallbackHolder.adData = data
        arrayList.add(videoAdCallbackHolder)
      }
      builder.add(50015, arrayList)
      holder.caller.call<Any>(60000, builder.build(), null)
    }
  }

  /**
   * Reports play start to the native ad in target's KsAdHolder, if one is set. reportVideoFinish
   * below does the same for play end.
   */
  public override fun reportVideoStart() {
    val nativeAd = (target as KsAdHolder).nativeAd
    if (nativeAd != null) {
      nativeAd.reportAdVideoPlayStart()
    }
  }

  /**
   * Skips up to count bytes from the InputStream in target and returns how many were skipped; a
   * negative count skips nothing. When skip makes no progress, one byte is read instead: -1 ends
   * the loop, and any other value counts as one skipped byte. Example: with count 10, skip returns
   * 6, then 0, a byte is read, then skip returns 3, for a result of 10. If that read had returned
   * -1, the result would be 6.
   */
  @Throws(IOException::class)
  public override fun skip(count: Long): Long {
    if (count < 0) {
      return 0L
    }
    var remaining = count
    while (remaining > 0) {
      val skipped = (target as InputStream?)!!.skip(remaining)
      if (skipped <= 0) {
        if ((target as InputStream?)!!.read() == -1) {
          break
        }
        remaining--
      } else {
        remaining -= skipped
      }
    }
    return count - remaining
  }

  public override fun onADError(adError: AdError?) {}

  /**
   * Builds the Glide model loader for the kind. Kind 5 wraps the SourceBuffer from the
   * constructor, and kind 6 pairs target's Resources with the Uri-to-AssetFileDescriptor loader
   * taken from multiFactory. Kind 7 gives a UriLoader built on this adapter, and any other kind a
   * PooledLoader over target's AdAdapter, which kind 9 creates.
   */
  public override fun createLoader(multiFactory: MultiLoaderFactory): Loader {
    when (kind) {
      5 -> {
        return BufferedModelLoader(1, target as SourceBuffer)
      }

      6 -> {
        val loader = multiFactory.build(Uri::class.java, AssetFileDescriptor::class.java)
        return ResourceLoader(target as Resources, loader)
      }

      7 -> {
        return UriLoader(this)
      }

      else -> {
        return PooledLoader(target as AdAdapter)
      }
    }
  }

  /**
   * Reads until length bytes are in buffer or the stream ends, because one read may return fewer
   * bytes than asked. The count returned can be short at end of stream. EndOfStreamException is
   * thrown only when the very first read returns -1. A length of 0 reads nothing and returns 0.
   */
  @Throws(IOException::class)
  public override fun readBytes(length: Int, buffer: ByteArray): Int {
    var total = 0
    var count = 0
    while (total < length) {
      count = (target as InputStream).read(buffer, total, length - total)
      if (count == -1) {
        break
      }
      total += count
    }
    if (total == 0 && count == -1) {
      throw EndOfStreamException()
    }
    return total
  }

  /**
   * Reads a single byte and returns it as a value from 0 to 255. End of stream throws
   * EndOfStreamException instead of returning -1.
   */
  @Throws(IOException::class)
  public override fun readShort(): Short {
    val read: Int = (target as InputStream).read()
    if (read == -1) {
      throw EndOfStreamException()
    }
    return read.toShort()
  }

  /**
   * Combines two bytes read by readShort, the first as the high byte: 01 then 02 gives 0x0102 =
   * 258.
   */
  @Throws(IOException::class)
  public override fun readUnsignedShort(): Int {
    return ((readShort().toInt() shl 8) or (readShort().toInt()))
  }

  public override fun onADStatusChanged() {}

  public override fun reportVideoStartError(errorCode: Int, extraCode: Int) {}

  /**
   * Failure handling is left entirely to NativeFeedHolder.
   */
  public override fun onNoAD(adError: AdError?) {
    MediationApiLog.i("TMe", "onNoAD adError = " + adError)
    NativeFeedHolder.notifyNoAd(target as NativeFeedHolder, adError)
  }

  /**
   * No video URL is supplied; the method returns null for every kind.
   */
  public override fun getVideoUrl(): String? {
    return null
  }

  /**
   * Event 60005 signals completion, routed by kind the same way as in onVideoResume.
   */
  public override fun onVideoCompleted() {
    when (kind) {
      3 -> {}
      13 -> {
        MediationApiLog.i("TMe", "onVideoCompleted")
        val callback = (target as BannerAdHolder).callback
        if (callback != null) {
          callback.call(60005, null, Void::class.java)
        }
      }

      14 -> {
        MediationApiLog.i("TMe", "onVideoCompleted")
        val callback = (target as InterstitialAdHolder).callback
        if (callback != null) {
          callback.call(60005, null, Void::class.java)
        }
      }

      else -> {
        MediationApiLog.i("TMe", "onVideoCompleted")
        val callback = (target as VideoAdCallbackHolder).callback
        if (callback != null) {
          callback.call(60005, null, Void::class.java)
        }
      }
    }
  }

  public override fun reportVideoBreak(duration: Long) {}

  public override fun reportVideoPause(duration: Long) {}

  public override fun reportVideoFinish() {
    val nativeAd = (target as KsAdHolder).nativeAd
    if (nativeAd != null) {
      nativeAd.reportAdVideoPlayEnd()
    }
  }

  /**
   * Only kind 3 reacts, by logging under the VideoAdHolder's tag. onVideoReady, onVideoLoading,
   * onVideoInit and onVideoLoaded behave the same way.
   */
  public override fun onVideoStop() {
    when (kind) {
      3 -> {
        MediationApiLog.i((target as VideoAdHolder).logTag, "onVideoStop")
      }
    }
  }

  /**
   * Forwards the pressed dialog button index under key 8095, as event 8212, to the init callback
   * of target's MediationInitHolder. Without a config or a callback, the click is dropped; target
   * itself must not be null.
   */
  public override fun onButtonClick(which: Int) {
    val config = (target as MediationInitHolder?)!!.initConfig
    if (config == null || config.initCallback == null) {
      return
    }
    val builder = MediationValueSetBuilder.create()
    builder.add(8095, which)
    config.initCallback.call(8212, builder.build(), Void::class.java)
  }

  /**
   * Each branch hands the click to the holder type chosen by kind, as onVideoError does. Kind 3
   * only logs.
   */
  public override fun onVideoClicked() {
    when (kind) {
      3 -> {
        MediationApiLog.i((target as VideoAdHolder?)!!.logTag, "onVideoClicked")
      }

      13 -> {
        MediationApiLog.i("TMe", "onVideoCompleted")
        val adHolder = target as BannerAdHolder?
        adHolder!!.handleClick()
      }

      14 -> {
        MediationApiLog.i("TMe", "onVideoCompleted")
        val adHolder = target as InterstitialAdHolder?
        adHolder!!.handleClick()
      }

      else -> {
        MediationApiLog.i("TMe", "onVideoCompleted")
        val adHolder = target as VideoAdCallbackHolder?
        adHolder!!.handleClick()
      }
    }
  }

  public override fun reportVideoError(duration: Long, errorCode: Int, extraCode: Int) {}

  public override fun onVideoReady() {
    when (kind) {
      3 -> {
        MediationApiLog.i((target as VideoAdHolder?)!!.logTag, "onVideoReady")
      }
    }
  }

  /**
   * Kind 3 only logs. The other kinds send event 60018 with no value set to their holder's
   * callback.
   */
  public override fun onVideoStart() {
    when (kind) {
      3 -> {
        MediationApiLog.i((target as VideoAdHolder?)!!.logTag, "onVideoStart")
      }

      13 -> {
        MediationApiLog.i("TMe", "onVideoStart")
        val callback = (target as BannerAdHolder).callback
        if (callback != null) {
          callback.call(60018, null, Void::class.java)
        }
      }

      14 -> {
        MediationApiLog.i("TMe", "onVideoStart")
        val callback = (target as InterstitialAdHolder).callback
        if (callback != null) {
          callback.call(60018, null, Void::class.java)
        }
      }

      else -> {
        MediationApiLog.i("TMe", "onVideoStart")
        val callback = (target as VideoAdCallbackHolder).callback
        if (callback != null) {
          callback.call(60018, null, Void::class.java)
        }
      }
    }
  }

  public override fun reportVideoContinue(duration: Long) {}

  public override fun onVideoLoading() {
    when (kind) {
      3 -> {
        MediationApiLog.i((target as VideoAdHolder?)!!.logTag, "onVideoLoading: ")
      }
    }
  }

  public override fun onVideoInit() {
    when (kind) {
      3 -> {
        MediationApiLog.i((target as VideoAdHolder?)!!.logTag, "onVideoInit: ")
      }
    }
  }

  public override fun onVideoLoaded(videoDuration: Int) {
    when (kind) {
      3 -> {
        MediationApiLog.i((target as VideoAdHolder?)!!.logTag, "onVideoLoaded: ")
      }
    }
  }

  /**
   * Event 60019 signals pause, routed by kind the same way as in onVideoResume.
   */
  public override fun onVideoPause() {
    when (kind) {
      3 -> {}
      13 -> {
        MediationApiLog.i("TMe", "onVideoPause")
        val callback = (target as BannerAdHolder).callback
        if (callback != null) {
          callback.call(60019, null, Void::class.java)
        }
      }

      14 -> {
        MediationApiLog.i("TMe", "onVideoPause")
        val callback = (target as InterstitialAdHolder).callback
        if (callback != null) {
          callback.call(60019, null, Void::class.java)
        }
      }

      else -> {
        MediationApiLog.i("TMe", "onVideoPause")
        val callback = (target as VideoAdCallbackHolder).callback
        if (callback != null) {
          callback.call(60019, null, Void::class.java)
        }
      }
    }
  }

  public override fun reportVideoAutoStart() {}

  /**
   * Both exposure and clicks go to the AdNotifier in target.
   */
  public override fun onADExposed() {
    (target as AdNotifier).notifyOnShowAd()
  }

  public override fun onADClicked() {
    (target as AdNotifier).notifyOnClickAd()
  }

  /**
   * Gson constructor for EnumSet fields. target must be a ParameterizedType whose first type
   * argument is a Class, such as EnumSet<TimeUnit>, which gives an empty set of that enum. A raw
   * EnumSet, or a wildcard or type-variable argument, throws JsonIOException.
   */
  public override fun construct(): Any? {
    val type = target as Type
    if (type !is ParameterizedType) {
      throw JsonIOException("Invalid EnumSet type: " + type.toString())
    }
    val elementType = type.actualTypeArguments[0]
    if (elementType !is Class<*>) {
      throw JsonIOException("Invalid EnumSet type: " + type.toString())
    }
    // The cast only satisfies the compiler; the set is created for elementType.
    @Suppress("UNCHECKED_CAST")
    return EnumSet.noneOf(elementType as Class<TimeUnit>)
  }

  /**
   * Answers request with a result from the AdLoader in target; a cancelled loader answers nothing.
   * When the result holds an item with a template and request is not null, the item is replaced by
   * a fresh LoadedItem carrying its meta and data bound from request.mn(). Without a template, the
   * original item is passed back unchanged.
   */
  public override fun dq(request: dq_2?) {
    val loader = target as AdLoader
    if (!loader.cancelled) {
      val result = loader.createResult()
      var item = result.item as LoadedItem?
      if (item != null && request != null) {
        val loaded = LoadedItem()
        val template = item.template
        if (template != null) {
          loaded.meta = item.meta
          val data = request.mn()
          val json = AdLoader.bindData(template, loaded, data)
          // Both lookups below are keyed by the template's dataKey and get an empty HashMap. The
          // first entry of each non-empty result is bound to the same template, as child or as
          // secondaryChild.
          val source = com.bytedance.sdk.component.no.ox.d_2.INSTANCE.dq(request.p())
          val primary = source.dq(data, template.dataKey(), HashMap())
          loaded.data = json
          // A null first entry also skips the second lookup.
          run {
            if (primary.isNotEmpty()) {
              val entry = primary[0] ?: return@run
              val child = LoadedItem()
              child.data = AdLoader.bindData(template, child, entry)
              child.template = template
              loaded.child = child
            }
            val secondary = source.d(data, template.dataKey(), HashMap())
            if (secondary.isNotEmpty()) {
              val entry = secondary[0]
              if (entry != null) {
                val child = LoadedItem()
                child.data = AdLoader.bindData(template, child, entry)
                child.template = template
                loaded.secondaryChild = child
              }
            }
          }
          item = loaded
        }
      }
      result.item = item
      request!!.dq(result)
    }
  }

  /**
   * A null bitmap is ignored. Otherwise BitmapTask kind 3 is posted to the main thread with this
   * adapter and the bitmap.
   */
  public override fun cacheScaledBitmap(bitmap: Bitmap?) {
    bitmap ?: return
    MainThreadExecutor.post(BitmapTask(3, this, bitmap))
  }

  companion object {
    /**
     * Resolves the address to authenticate against: a DNS lookup for direct connections, else the proxy's address.
     */
    @JvmStatic
    @Throws(UnknownHostException::class)
    fun resolveProxyAddress(
      proxy: Proxy,
      url: HttpUrl,
      dns: Dns,
    ): InetAddress {
      val type = proxy.type()
      if (type != null) {
        when (type) {
          // For a direct connection, the first DNS answer is used. An empty answer makes first()
          // throw NoSuchElementException.
          Proxy.Type.DIRECT -> return dns.lookup(url.host).first()
          else -> {}
        }
      }
      // Any other proxy type must carry an address that is an InetSocketAddress. A null address
      // throws NullPointerException.
      val address = proxy.address()
        ?: throw NullPointerException("null cannot be cast to non-null type java.net.InetSocketAddress")
      return (address as InetSocketAddress).address
    }
  }
}
