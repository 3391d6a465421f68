/*
 * Static helpers: emptiness checks for text and many container types, dp and sp to pixel
 * conversion from the system display metrics, screen height, Glide image loading that picks a
 * transform from the ImageView scale type, logging that prefixes the caller's file and line, date
 * helpers and a festival name lookup. The class also holds the location state. startLocation
 * creates one AMapLocationClient on first use and wires it to the shared listener, which posts
 * each fix on EventBus. disposeLocation releases the shared disposable.
 */
package app.permission;

import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.util.SparseIntArray;
import android.util.SparseLongArray;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.collection.LongSparseArray;
import androidx.collection.SimpleArrayMap;

import com.amap.api.location.AMapLocationClient;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.bumptech.glide.request.target.ViewTarget;
import com.bumptech.glide.util.Preconditions;
import com.bumptech.glide.util.Util;

import io.reactivex.disposables.Disposable;

import java.lang.reflect.Array;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.Map;

import text.NameTable;

import location.LocationCallback;

public abstract class CommonUtils {


    /**
     * Null counts as empty, so isNotEmpty(null) is false.
     */
    public static boolean isNotEmpty(String text) {
        return !isEmptyText(text);
    }

    public static boolean isEmptyText(CharSequence charSequence) {
        return charSequence == null || charSequence.length() == 0;
    }

    /**
     * dp转px
     *
     * @param dpValue dp值
     * @return px值
     */
    public static int dpToPx(float dpValue) {
        // Uses the system display metrics, not an activity's, and adds 0.5 to round to the nearest
        // pixel: 10 dp at density 2.75 gives 27.5 + 0.5, so 28.
        final float scale = Resources.getSystem().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * sp转px
     *
     * @param spValue sp值
     * @return px值
     */
    public static int spToPx(float spValue) {
        // scaledDensity includes the user's font size setting, so the same value can give more
        // pixels here than in dpToPx.
        float fontScale = Resources.getSystem().getDisplayMetrics().scaledDensity;
        return (int) (spValue * fontScale + 0.5f);
    }

    /**
     * 判断对象是否为 null 或空的数组、文本、集合、Map 或稀疏数组
     */
    public static boolean isEmptyObject(Object object) {
        if (object == null) {
            return true;
        }
        // A non-empty array does not return here; none of the later checks match it, so it ends up
        // counted as not empty.
        if (object.getClass().isArray()) {
            final int length = Array.getLength(object);
            if (length == 0) {
                return true;
            }
        }
        if (object instanceof CharSequence) {
            final String string = object.toString();
            if (string.length() == 0) {
                return true;
            }
        }
        if (object instanceof Collection && ((Collection<?>) object).isEmpty()) {
            return true;
        }
        if (object instanceof Map && ((Map<?, ?>) object).isEmpty()) {
            return true;
        }
        if (object instanceof SimpleArrayMap && ((SimpleArrayMap<?, ?>) object).isEmpty()) {
            return true;
        }
        if (object instanceof SparseArray && ((SparseArray<?>) object).size() == 0) {
            return true;
        }
        if (object instanceof SparseBooleanArray && ((SparseBooleanArray) object).size() == 0) {
            return true;
        }
        if (object instanceof SparseIntArray && ((SparseIntArray) object).size() == 0) {
            return true;
        }
        if (object instanceof SparseLongArray && ((SparseLongArray) object).size() == 0) {
            return true;
        }
        if (object instanceof LongSparseArray && ((LongSparseArray<?>) object).size() == 0) {
            return true;
        }
        // Both the androidx and the platform LongSparseArray are checked because they are
        // unrelated classes.
        if (object instanceof android.util.LongSparseArray && ((android.util.LongSparseArray<?>) object).size() == 0) {
            return true;
        }
        // Any other non-null object, including a container that has entries, counts as not empty.
        return false;
    }

    /**
     * Shared subscription that disposeLocation disposes and clears.
     */
    public static Disposable disposable;

    /**
     * 获得屏幕高度
     *
     * @return 屏幕高度
     */
    public static int getScreenHeight() {
        // Sets up AppUtils on demand when its application is not set yet.
        Application application = AppUtils.app;
        if (application == null) {
            application = AppUtils.getApplication();
            AppUtils.init(application);
        }
        WindowManager wm = (WindowManager) application.getSystemService(Context.WINDOW_SERVICE);
        Point point = new Point();
        // getRealSize reports the full display, including system bars, so the result can exceed
        // the app window height.
        wm.getDefaultDisplay().getRealSize(point);
        return point.y;
    }

    public static void loadImage(Context context, String url, ImageView imageView) {
        RequestManager requestManager = Glide.with(context);
        RequestBuilder builder = requestManager.load(url);
        // Must run on the main thread, because Util.assertMainThread throws otherwise; a null
        // imageView throws NullPointerException.
        Util.assertMainThread();
        Preconditions.checkNotNull(imageView);
        // 按 ImageView 的缩放类型选择变换
        RequestBuilder options = builder;
        // A transform is applied only when none was set and transforms are allowed; cloning leaves
        // the original builder unchanged, and FIT_XY maps to center inside.
        if (!builder.isTransformationSet() && builder.isTransformationAllowed() && imageView.getScaleType() != null) {
            switch (imageView.getScaleType()) {
                case CENTER_CROP:
                    options = (RequestBuilder) builder.clone().optionalCenterCrop();
                    break;
                case CENTER_INSIDE:
                case FIT_XY:
                    options = (RequestBuilder) builder.clone().optionalCenterInside();
                    break;
                case FIT_CENTER:
                case FIT_START:
                case FIT_END:
                    options = (RequestBuilder) builder.clone().optionalFitCenter();
                    break;
                default:
                    break;
            }
        }
        // RequestManager.load(String) loads a Drawable.
        Class transcodeClass = Drawable.class;
        ViewTarget target;
        // Bitmap loads use a bitmap target and any Drawable subtype a drawable target. Other
        // transcode classes throw IllegalArgumentException.
        if (Bitmap.class.equals(transcodeClass)) {
            target = new BitmapImageViewTarget(imageView);
        } else {
            if (!Drawable.class.isAssignableFrom(transcodeClass)) {
                throw new IllegalArgumentException("Unhandled class: " + transcodeClass
                        + ", try .as*(Class).transcode(ResourceTranscoder)");
            }
            target = new DrawableImageViewTarget(imageView);
        }
        options.into(target);
    }

    /**
     * Single listener instance that the location client reports to.
     */
    public static final LocationChangeListener listener = new LocationChangeListener();

    /**
     * Stays null until the first startLocation call and is reused after that.
     */
    public static AMapLocationClient locationClient;

    public static LocationCallback locationCallback;

    /**
     * Starts locating once the permissions are granted. The client is made once and reports each
     * fix to listener, which posts it on EventBus.
     */
    public static void startLocation(Context context) {
        try {
            if (locationClient == null) {
                // Uses the application context, so the client does not keep the passed activity.
                locationClient = new AMapLocationClient(context.getApplicationContext());
                locationClient.setLocationListener(listener);
            }
            // Runs on every call, so repeated calls reuse the one client instead of creating
            // another.
            locationClient.startLocation();
        } catch (Exception e) {
            // Failures are only logged; the caller gets no signal.
            logError("startLocation: " + e);
        }
    }

    /**
     * Levels 0 to 4 map to verbose, debug, info, warn and error in printLog.
     */
    public static void logVerbose(String msg) {
        printLog("XLANCE", msg, Thread.currentThread().getStackTrace(), 0);
    }

    public static void logDebug(String msg) {
        printLog("XLANCE", msg, Thread.currentThread().getStackTrace(), 1);
    }

    /**
     * Same as logDebug, but with a tag chosen by the caller.
     */
    public static void logDebugTag(String TAG, String msg) {
        printLog(TAG, msg, Thread.currentThread().getStackTrace(), 1);
    }

    public static void logInfo(String msg) {
        printLog("XLANCE", msg, Thread.currentThread().getStackTrace(), 2);
    }

    public static void logWarn(String msg) {
        printLog("XLANCE", msg, Thread.currentThread().getStackTrace(), 3);
    }

    public static void logError(String msg) {
        printLog("XLANCE", msg, Thread.currentThread().getStackTrace(), 4);
    }

    public static void logErrorTag(String TAG, String msg) {
        printLog(TAG, msg, Thread.currentThread().getStackTrace(), 4);
    }

    public static void printLog(String tag, String msg, StackTraceElement[] stackTrace, int type) {
        // The trace is captured inside each log wrapper, so index 3 is read as the wrapper's
        // caller; calling printLog from another depth reports a different frame.
        StackTraceElement caller = stackTrace[3];
        String fileInfo = "(" + caller.getFileName() + ":" + caller.getLineNumber() + ")" + ":>>> " + msg;
        // Null or empty messages, and types outside 0 to 4, log nothing.
        if (!TextUtils.isEmpty(msg)) {
            switch (type) {
                case 0:
                    Log.v(tag, fileInfo);
                    break;
                case 1:
                    Log.d(tag, fileInfo);
                    break;
                case 2:
                    Log.i(tag, fileInfo);
                    break;
                case 3:
                    Log.w(tag, fileInfo);
                    break;
                case 4:
                    Log.e(tag, fileInfo);
                    break;
            }
        }
    }

    public static void disposeLocation() {
        // The reference is cleared only when it was still live; one that is already disposed stays
        // in place.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
            disposable = null;
        }
    }

    /**
     * 返回两个时间之间的日期列表
     *
     * @param start 开始
     * @param end   结束
     */
    public static ArrayList<Date> getDatesBetween(Calendar start, Calendar end) {
        ArrayList<Date> dates = new ArrayList<>();
        // Compares calendar fields, not instants, so the time of day is ignored. start is advanced
        // in place, so the caller's Calendar ends on end's day. The start day is included and the
        // end day is not, and start must not be after end for the loop to finish.
        while (start.get(Calendar.YEAR) != end.get(Calendar.YEAR) || start.get(Calendar.MONTH) != end.get(Calendar.MONTH) || start.get(Calendar.DATE) != end.get(Calendar.DATE)) {
            // getTime returns a new Date on each call, so the entries do not share state.
            dates.add(start.getTime());
            // Setting DATE past the last day of the month rolls into the next month, because
            // Calendar is lenient by default.
            start.set(Calendar.DATE, start.get(Calendar.DATE) + 1);
        }
        return dates;
    }

    /**
     * 获取今天日期
     */
    public static String getCurrentDate() {
        // Formats with the default locale and time zone, using a new formatter on each call
        // because SimpleDateFormat is not thread safe.
        try {
            // 获取当前时间
            Date currentDate = new Date();
            // 定义日期格式
            final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            // 格式化日期
            return format.format(currentDate);
        } catch (Exception ignored) {
        }
        // Reached only if formatting throws.
        return "";
    }

    /**
     * 节假日获取
     */
    public static String getFestivalName(int year, int month, int date) {
        HolidayManager calendarData = FestivalData.calendarData;
        // Keeps the key text before the first dot; a key with no dot is used whole.
        String key = calendarData.getHolidayKey(year, month, date).split("\\.")[0];
        return NameTable.lookup(calendarData.festivalNames, key);
    }
}
