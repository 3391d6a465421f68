/*
 * Runs one of many small jobs, chosen by the integer useCase given at construction, against the
 * untyped payload, which each branch casts to the type it expects. Several branches run periodic
 * loops: record caches and event queues are written to files and then repost their own save task a
 * minute later, one branch drains a task scheduler, and the fallback branch drains a reference
 * queue until interrupted. Other branches upload version info or crash reports, capture a cookie,
 * update views and drawables, hand a composition result to listeners, and show or tear down ad
 * loaders. A payload of the wrong type for the chosen useCase throws at the cast.
 */
package app.task

import app.anim.ScaleAnimator
import app.cache.TrackedReference
import app.collect.FileUtil
import app.collect.CipherUtils
import app.collect.CollectorHelper
import app.collect.EventQueue
import app.collect.LocationDispatcher
import app.collect.RecordCache
import app.collect.RecordComparator
import app.collect.ReferenceCleaner
import app.collect.TextEncoder
import app.core.AppHolder
import app.drawable.AnimatedDrawable
import app.env.RuntimeEnv
import app.gate.StartupGate
import app.listener.DispatchingListener
import app.log.ErrorLogger
import app.lottie.CompositionTask
import app.lottie.ResultListener
import app.lottie.cache.AdCallbackAdapter
import app.monitor.MonitorState
import app.net.MonitorHttpClient
import app.report.UploadCallback
import app.scheduler.ScheduledTask
import app.scheduler.TaskScheduler
import app.upload.UploadResult
import taltevex.KsBannerAdapter
import taltevex.KsDrawLoader
import taltevex.KsFullVideoLoader
import taltevex.KsInterstitialLoader
import taltevex.KsNativeRenderer
import taltevex.KsSplashAdapter
import taltevex.KsRewardVideoLoader

import android.content.Context
import android.net.ConnectivityManager
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.text.format.DateUtils
import android.util.Log

import anet.channel.util.ALog

import com.bumptech.glide.RequestManager
import com.bumptech.glide.manager.Lifecycle
import com.bytedance.adsdk.lottie.LottieAnimationView
import com.bytedance.adsdk.ugeno.viewpager.ViewPager
import com.bytedance.dq.d.s.ox
import com.bytedance.sdk.openadsdk.mediation.MediationApiLog
import com.kwad.sdk.api.KsInterstitialAd
import com.kwad.sdk.api.KsRewardVideoAd
import com.veldevia.sustream.MainActivity

import java.io.UnsupportedEncodingException
import java.net.HttpCookie
import java.util.ArrayList
import java.util.Collections
import java.util.concurrent.ThreadPoolExecutor
import java.util.logging.Level

import org.json.JSONException
import org.json.JSONObject

import okhttp3.internal.concurrent.formatDuration

/**
 * Values 0 to 24 each have their own branch, and any other useCase falls to the else branch, which
 * treats payload as a ReferenceCleaner; payload is a public mutable field, so it can be replaced
 * between construction and run.
 */
class TaskDispatcher(
    val useCase: Int,
    @JvmField var payload: Any?
) : Runnable {

    /**
     * Selects the network-availability branch with no payload, so payload must be assigned a
     * Context before run or that branch's cast throws.
     */
    constructor() : this(11, null)

    override fun run() {
        when (useCase) {
            0 -> {
                val biddingAd = payload as KsBiddingAd
                // If the cpm is fractional, toInt drops the fraction, so 12.9 is sent as 12.
                biddingAd.ksAd.sendWinNotification(biddingAd.getCpm().toInt())
            }

            // Any throwable here is logged under the given tags and swallowed, so a location
            // failure never escapes run.
            1 -> try {
                val dispatcher = payload as LocationDispatcher
                if (dispatcher.callback != null) {
                    val buffer = dispatcher.buffer
                    if (buffer != null) {
                        // The list reference is taken before flush(true) runs, and that same
                        // reference is what gets cached.
                        val list = buffer.locations
                        if (buffer.needsFlush) {
                            buffer.flush(true)
                        }
                        CollectorHelper.cacheLocations(list)
                    }
                }
            } catch (th: Throwable) {
                app.collect.ErrorLogger.log("cl", "upwr", th)
            }

            2 -> {
                val cache = payload as RecordCache
                // A disabled cache neither saves nor reposts its save task, which ends the
                // periodic save loop.
                if (cache.enabled) {
                    if (cache.dirty) {
                        val records = cache.records
                        // Both age pruning and size trimming sit inside this check, so a maxCount
                        // of zero or less also turns off expiry.
                        if (cache.maxCount() > 0) {
                            // Age is measured on the elapsedRealtime clock, so record timestamps
                            // must use it too; with expireMillis 60000, a record stamped at 1000
                            // is dropped at 62000 (age 61000) but kept at 61000 (age exactly
                            // 60000).
                            if (cache.expireMillis() > 0) {
                                val elapsedRealtime = SystemClock.elapsedRealtime()
                                val it = records.entries.iterator()
                                while (it.hasNext()) {
                                    val (key) = it.next()
                                    if (elapsedRealtime - records[key]!!.timestamp > cache.expireMillis()) {
                                        // Removing through the iterator keeps the map walk valid
                                        // while entries disappear.
                                        it.remove()
                                    }
                                }
                            }
                            // Keep only the first maxCount records in comparator order
                            if (records.size > cache.maxCount()) {
                                // A copy of the keys is sorted so the map is not changed while
                                // sorting; with maxCount 3 and 5 keys, the keys at sorted
                                // positions 3 and 4 are removed.
                                val keys = ArrayList(records.keys)
                                Collections.sort(keys, RecordComparator(cache))
                                for (index in cache.maxCount().toInt() until keys.size) {
                                    records.remove(keys[index])
                                }
                            }
                        }
                        // Each record becomes the line key,data,count,timestamp, which is
                        // encrypted with cache.key, encoded to text, and ended with a newline.
                        val sb = StringBuilder()
                        records.entries.forEach {
                            val line = "${it.key},${it.value.data},${it.value.count},${it.value.timestamp}"
                            try {
                                sb.append(TextEncoder.encode(CipherUtils.encrypt(line.toByteArray(charset("UTF-8")), cache.key)) + "\n")
                            } catch (e: UnsupportedEncodingException) {
                                e.printStackTrace()
                            }
                        }
                        val content = sb.toString()
                        // An empty map gives empty content, so the file is left as it was, yet
                        // dirty is still cleared below.
                        if (!TextUtils.isEmpty(content)) {
                            FileUtil.writeString(cache.filePath, content)
                        }
                        // Clearing dirty only after the write means later passes skip writing
                        // until something marks the cache dirty again.
                        cache.dirty = false
                    }
                    val handler = cache.handler
                    if (handler != null) {
                        // Reposting saveTask one minute later keeps the save loop going; with no
                        // handler the loop stops after this pass.
                        handler.postDelayed(cache.saveTask, DateUtils.MINUTE_IN_MILLIS)
                    }
                }
            }

            3 -> {
                val queue = payload as EventQueue
                // Same save-and-repost cycle as the record cache, but with no trimming, and a
                // closed queue stops both saving and reposting.
                if (!queue.closed) {
                    if (queue.dirty) {
                        val sb = StringBuilder()
                        queue.events.forEach { event ->
                            try {
                                // Each event is written through its own serialize output,
                                // encrypted with the queue key and encoded, one line per event.
                                sb.append(TextEncoder.encode(CipherUtils.encrypt(event.serialize().toByteArray(charset("UTF-8")), queue.key)) + "\n")
                            } catch (e: UnsupportedEncodingException) {
                                e.printStackTrace()
                            }
                        }
                        val content = sb.toString()
                        if (!TextUtils.isEmpty(content)) {
                            FileUtil.writeString(queue.filePath, content)
                        }
                        queue.dirty = false
                    }
                    val handler = queue.handler
                    if (handler != null) {
                        handler.postDelayed(queue.saveTask, DateUtils.MINUTE_IN_MILLIS)
                    }
                }
            }

            4 -> {
                val animator = payload as ScaleAnimator
                val view = animator.targetView
                // The pivot sits at the bottom center, so for a 200 by 100 view it is (100, 100)
                // and scaling grows from the bottom edge.
                view.setPivotX(view.width / 2.0f)
                view.setPivotY(view.height.toFloat())
            }

            // Runs queued tasks until none is left; a failing run resubmits this runner first
            5 -> {
                while (true) {
                    val scheduler = payload as TaskScheduler

                    var nextTask: ScheduledTask? = null
                    // The next task is taken while holding the scheduler's lock, and the lock is
                    // released before the task runs, so other runners are not blocked during
                    // execution.
                    synchronized(scheduler) {
                        nextTask = scheduler.awaitNextTask()
                    }
                    // A null task ends this runner; the loop otherwise repeats without limit.
                    if (nextTask == null) {
                        return
                    }
                    val task = nextTask!!
                    val queue = task.queue!!

                    val loggable = TaskScheduler.logger.isLoggable(Level.FINE)
                    // Timing is measured only when FINE logging is on; -1 marks the unused start
                    // time otherwise.
                    val startTime = if (loggable) System.nanoTime() else -1L
                    if (loggable) {
                        TaskScheduler.logger.fine("${queue.name} starting: ${task.name}")
                    }
                    try {
                        TaskScheduler.runTask(scheduler, task)
                    } catch (error: Throwable) {
                        try {
                            val backend = scheduler.backend
                            (backend.executor as ThreadPoolExecutor).execute(this)
                            // The rethrow ends this thread's loop, so queued work continues only
                            // on the resubmitted runner, and the finally block logs the failure
                            // before the error leaves.
                            throw error
                        } finally {
                            if (loggable) {
                                val elapsedNs = System.nanoTime() - startTime
                                TaskScheduler.logger.fine("${queue.name} failed a run in ${formatDuration(elapsedNs)}: ${task.name}")
                            }
                        }
                    }
                    if (loggable) {
                        val elapsedNs = System.nanoTime() - startTime
                        TaskScheduler.logger.fine("${queue.name} finished run in ${formatDuration(elapsedNs)}: ${task.name}")
                    }
                }
            }
            6 -> {
                val mainActivity = payload as MainActivity
                mainActivity.exitRequested = false
            }
            7 -> {
                val viewPager = payload as ViewPager
                viewPager.setScrollState(0)
                viewPager.v()
            }
            8 -> {
                val versionInfo = AppHolder.config.getVersionInfo()
                val result: UploadResult = try {
                    val json = MonitorHttpClient.toJson(versionInfo)
                    // The version info is serialized to JSON and sent as UTF-8 bytes, with the aid
                    // value from the same map placed in the query string.
                    val bytes = json.toString().toByteArray(charset("UTF-8"))
                    val url = "https://apmplus.volces.com/monitor/collect/c/session?device_platform=android&version_code=137&iid=iid&aid=${versionInfo["aid"]}"
                    try {
                        MonitorHttpClient.postBytes(url, bytes, true)
                    } catch (e: Throwable) {
                        // A failed post becomes a result built from the exception, so the callback
                        // is still called with that result's status.
                        UploadResult(e)
                    }
                } catch (e: Throwable) {
                    // Errors while building the request end the branch without calling the
                    // callback.
                    return
                }

                val callback = payload as UploadCallback?
                if (callback != null) {
                    try {
                        // The callback hears true only for status 0, and anything it throws is
                        // swallowed.
                        callback.onResult(result.status == 0)
                    } catch (e: Throwable) {
                    }
                }
            }
            9 -> {
                val state = payload as MonitorState
                state.pending = false
            }

            10 -> {
                val report = payload as JSONObject
                AppHolder.config.getVersionInfo()
                try {
                    // A failure to add the scene tag is only printed; the report is sent either
                    // way.
                    report.put("upload_scene", "direct")
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                MonitorHttpClient.postString(
                    "https://apmplus.volces.com/apm/collect/crash",
                    report.toString(), true
                )
            }

            11 -> {
                val context = payload as Context
                try {
                    val networkReporter = ox(context)
                    var isNetworkAvailable = false
                    try {
                        // The safe cast gives null when the service is not a ConnectivityManager,
                        // and any exception while checking counts as no network.
                        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
                        if (connectivityManager != null) {
                            val activeNetwork = connectivityManager.activeNetworkInfo
                            // The network counts as available only when an active network exists
                            // and reports itself available.
                            isNetworkAvailable = activeNetwork != null && activeNetwork.isAvailable
                        }
                    } catch (e: Exception) {
                        isNetworkAvailable = false
                    }
                    networkReporter.b(isNetworkAvailable)
                } catch (error: Throwable) {
                } finally {
                    // The gate is released whether or not the check or report throws, including
                    // errors swallowed by the empty catch above.
                    StartupGate.of(RuntimeEnv.current()).release()
                }
            }

            12 -> {
                val manager = payload as RequestManager
                // The manager's lifecycle is not public: it is read from its field.
                val lifecycleField = RequestManager::class.java.getDeclaredField("lifecycle").apply { isAccessible = true }
                (lifecycleField.get(manager) as Lifecycle).addListener(manager)
            }

            13 -> {
                val drawable = payload as AnimatedDrawable
                drawable.invalidateSelf()
            }

            14 -> {
                val cookieHeader = payload as String
                // Without a monitored cookie set up, the header is ignored.
                if (MonitorHttpClient.monitoredCookie != null) {
                    try {
                        // HttpCookie.parse splits the header into cookies and throws on a
                        // malformed header, which the catch below logs.
                        val cookies = HttpCookie.parse(cookieHeader)
                        val iterator: Iterator<HttpCookie> = cookies.iterator()
                        while (iterator.hasNext()) {
                            val cookie = iterator.next()
                            // Names are compared case-sensitively; only the first matching cookie
                            // is stored and saved, with its toString form, its domain, and the
                            // whole raw header, and later matches are ignored.
                            if (cookie.name.equals(MonitorHttpClient.monitoredCookie!!.cookieName)) {
                                MonitorHttpClient.monitoredCookie!!.cookieValue = cookie.toString()
                                MonitorHttpClient.monitoredCookie!!.domain = cookie.domain
                                MonitorHttpClient.monitoredCookie!!.rawCookie = cookieHeader
                                MonitorHttpClient.monitoredCookie!!.save()
                                return
                            }
                        }
                    } catch (e: Exception) {
                        ALog.e("anet.CookieManager", "cookieMonitorSave error.", null, e, *arrayOf<Any>())
                    }
                } else {
                    return
                }
            }

            15 -> {
                val view = payload as LottieAnimationView
                Log.i(
                    "TMe",
                    "--==--- timer callback, timer: ${LottieAnimationView.f(view)}, ${LottieAnimationView.fw(view)}"
                )

                // The branch depends on comparing the two values logged above; when the first is
                // larger, the view is redrawn after its counter text is updated.
                if (LottieAnimationView.f(view) > LottieAnimationView.fw(view)) {

                    LottieAnimationView.cd(view)
                    LottieAnimationView.gh(view).M = "${LottieAnimationView.f(view)}"
                    view.invalidate()
                    LottieAnimationView.jy(view)

                } else {
                    // Playback from the stored start frame happens only when both stored frame
                    // values are non-negative; otherwise the values are just logged.
                    if (LottieAnimationView.r(view) >= 0 && LottieAnimationView.i(view) >= 0) {

                        Log.i("TMe", "--==--- timer end, play anim, startframe: ${LottieAnimationView.r(view)}")

                        view.dq()
                        view.setFrame(LottieAnimationView.r(view))
                        view.dq(DispatchingListener(1, this))

                    } else {

                        Log.i("TMe", "--==--- timer end, frame invalid: ${LottieAnimationView.r(view)},${LottieAnimationView.i(view)}")
                    }

                    // The event is sent when either the event string or the list is non-empty, and
                    // only if a sink exists; the sink must be an AdCallbackAdapter or the cast
                    // throws.
                    if (
                        !TextUtils.isEmpty(LottieAnimationView.le(view))
                        || (LottieAnimationView.k(view) != null && LottieAnimationView.k(view)!!.length() > 0)
                    ) {
                        if (LottieAnimationView.kk(view) != null) {
                            val eventSink = LottieAnimationView.kk(view)
                            val event = LottieAnimationView.le(view)
                            val adList = LottieAnimationView.k(view)
                            (eventSink as AdCallbackAdapter).sendLottieEvent(event, adList)
                        }
                    }

                }
            }

            16 -> {

                val compositionTask = payload as CompositionTask
                // A task with no result yet does nothing.
                compositionTask.result?.let { result ->

                    val value = result.value
                    // A non-null value means success; otherwise the failure path hands listeners
                    // the result's exception.
                    if (value != null) {

                        synchronized(compositionTask) {
                            // Listeners are copied before the walk, so a listener that adds or
                            // removes listeners during its callback does not disturb the
                            // iteration; callbacks still run while the task's lock is held.
                            val iterator = ArrayList(compositionTask.successListeners).iterator()
                            while (iterator.hasNext()) {
                                (iterator.next() as ResultListener<Any?>).onResult(value)
                            }
                        }
                    } else {

                        val error = result.exception

                        synchronized(compositionTask) {

                            val list = ArrayList(compositionTask.failureListeners)

                            // With no failure listeners, the error is logged instead of being
                            // lost.
                            if (list.isEmpty()) {
                                ErrorLogger.log("Lottie encountered an error but no failure listener was added:", error)
                            } else {
                                for (listener in list) {
                                    (listener as ResultListener<Any?>).onResult(error)
                                }
                            }
                        }

                    }
                }
            }

            17 -> {
                val drawLoader = payload as KsDrawLoader
                if (drawLoader.drawAd != null) {
                    // The view is built only when an ad is loaded and the reference still yields a
                    // context, and success is reported with the stored ad size.
                    val context = drawLoader.contextRef.get() as Context?
                    if (context != null) {
                        drawLoader.adView = drawLoader.drawAd.getDrawView(context)
                        drawLoader.notifyRenderSuccess(
                            drawLoader.adSize.width,
                            drawLoader.adSize.height
                        )
                    }
                }
            }

            18 -> {
                val renderer = payload as KsNativeRenderer
                renderer.render()
            }

            19 -> {
                val splashAdapter = payload as KsSplashAdapter
                splashAdapter.showAd()
            }

            20 -> {
                val bannerAdapter = payload as KsBannerAdapter
                bannerAdapter.showAd()
            }

            21 -> {
                val loader = payload as KsFullVideoLoader

                MediationApiLog.i("TMe", "ks_KsFullVideoLoader onDestroy")

                val ksFullScreenVideoAd = loader.fullScreenVideoAd
                ksFullScreenVideoAd?.let {
                    // The listener is detached before the field is cleared, so the released ad can
                    // no longer call back into the loader; a null ad makes this a no-op.
                    it.setFullScreenVideoAdInteractionListener(null)
                    loader.fullScreenVideoAd = null
                }
            }
            22 -> {
                val loader = payload as KsInterstitialLoader
                val ksInterstitialAd: KsInterstitialAd? = loader.interstitialAd
                ksInterstitialAd?.let {
                    // Same teardown as the full-screen loader: detach the listener, then drop the
                    // reference.
                    it.setAdInteractionListener(null)
                    loader.interstitialAd = null
                }
            }
            23 -> {
                val loader = payload as KsRewardVideoLoader

                val ksRewardVideoAd: KsRewardVideoAd? = loader.rewardAd
                ksRewardVideoAd?.let {
                    // Same teardown for the reward ad: detach its listener, then clear the field.
                    it.setRewardAdInteractionListener(null)
                    loader.rewardAd = null
                }
            }
            // Runs the wrapped task at background priority
            24 -> {
                // The priority change applies to the current thread and stays in effect after the
                // wrapped task returns.
                Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND)
                (payload as Runnable).run()
            }


            else -> {

                val cleaner = payload as ReferenceCleaner

                // Drains the reference queue until the thread is stopped
                while (true) {
                    try {
                        while (true) {
                            // remove() blocks until a reference is queued, and each one is passed
                            // to cleanUp; exceptions other than an interrupt leave run.
                            cleaner.cleanUp(cleaner.referenceQueue.remove() as TrackedReference)
                        }
                    } catch (e: InterruptedException) {
                        // An interrupt stops the thread, with its flag restored.
                        Thread.currentThread().interrupt()
                        return
                    }
                }
            }
        }
    }
}
