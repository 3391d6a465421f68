/*
 * Packs several unrelated jobs into one holder: three untyped slots whose meaning is fixed by an
 * integer kind chosen at construction, and each method casts the slots the way its kind expects.
 * Kinds 1, 2 and 3 hold an image source (a byte buffer, a rewindable input stream or a rewindable
 * file descriptor) together with a parser list and an array pool. For those kinds, getImageType,
 * getOrientation and decodeBitmap each rewind the source before reading, so they can be called in
 * any order. Other kinds back a drawable transcoder, a Gson instance constructor, a scaled-bitmap
 * callback, a JSON payload builder and an app-version lookup. Calling a method meant for another
 * kind can fail with a ClassCastException.
 */
package app.collect;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.BaseBundle;
import android.os.ParcelFileDescriptor;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.ImageHeaderParserUtils;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.InputStreamRewinder;
import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;
import com.bumptech.glide.util.ByteBufferUtil;
import com.bumptech.glide.util.Preconditions;
import com.google.gson.internal.ObjectConstructor;
import com.google.gson.internal.UnsafeAllocator;

import app.ads.AdAdapter;
import app.animation.Segments;
import app.config.Config;
import app.core.ColorMath;
import app.core.ReportInfo;
import app.engine.Cache;
import app.engine.Registry;
import app.image.ImageLoadCallback;
import app.lottie.ImageRequest;
import app.lottie.ImageResolver;
import app.shape.Pair;
import app.task.BitmapTask;
import executor.MainThreadExecutor;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds up to three values whose meaning depends on {@code kind}; each method branches on it.
 */
public final class MultiTypeHolder implements ResourceTranscoder, ObjectConstructor, ImageLoadCallback {
    public static MultiTypeHolder instance;
    /**
     * Selects the slot layout each method assumes; it is final, so a holder never changes role
     * after construction.
     */
    public final int kind;
    public Object first;
    public Object second;
    public Object third;

    /**
     * Generic constructor: the caller must put values in the slots that the chosen kind's methods
     * will cast.
     */
    public MultiTypeHolder(int kind, Object first, Object second, Object third) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }
    /**
     * Kind 0 starts with two empty maps and an empty list rather than null slots.
     */
    public MultiTypeHolder() {
        this.kind=0;
        this.first = new HashMap();
        this.second = new HashMap();
        this.third = new ArrayList();
    }

    /**
     * Leaves all three slots null, so the caller must fill them before any method reads them.
     */
    public MultiTypeHolder(int kind) {
        this.kind = kind;
    }

    private final void clearCache() {
    }

    private final void release() {
    }
    /**
     * Reads first as the Context, second as the SdkInfo and third as the details text, appends
     * them as comma-separated JSON key/value pairs, and hands the text to JsonUtil.encode for the
     * returned bytes.
     */
    public byte[] buildPayload() {
        Context context = (Context)this.first;
        SdkInfo sdkConfig = (SdkInfo)this.second;
        String infoBase64 = (String)this.third;
        StringBuilder sb = new StringBuilder();
        try{

            sb.append("\"sdkversion\":\"");
            sb.append(sdkConfig.getSdkVersion());
            sb.append("\",\"product\":\"");
            sb.append(sdkConfig.getProduct());

            // The network type stays -1 when NetworkUtil throws, so the payload is still built
            // without it.
            int networkType = -1;
            try {
                networkType = NetworkUtil.getNetworkType(context);
            } catch (Throwable e) {
                e.printStackTrace();
            }
            sb.append("\",\"nt\":\"");
            sb.append(networkType);
            sb.append("\",\"details\":");
            // The details text is appended without quotes, so it is written as a raw JSON value.
            sb.append(infoBase64);
        }catch (Throwable e) {
            e.printStackTrace();
        }
        return JsonUtil.encode(sb.toString());
    }

    @Override
    public Resource transcode(Resource resource, Options options) {
        // Bitmap drawables are rewrapped as a BitmapResource backed by the pool in first and sent
        // to the transcoder in second. GIF drawables go unchanged to the transcoder in third, and
        // any other drawable yields null.
        Drawable drawable = (Drawable) resource.get();
        Object transcoder;
        Object source;
        if (drawable instanceof BitmapDrawable) {
            transcoder = this.second;
            source = BitmapResource.obtain(((BitmapDrawable)drawable).getBitmap(), (BitmapPool)this.first);
        } else {
            if (!(drawable instanceof GifDrawable)) {
                return null;
            }
            transcoder = this.third;
            source = resource;
        }
        return ((ResourceTranscoder) transcoder).transcode((Resource)source, options);
    }

    /**
     * Layout by kind: 1 holds buffer, parsers, pool; 2 holds the stream rewinder, pool, parsers;
     * others hold pool, parsers, the descriptor rewinder. Parsers are tried in list order, and the
     * first result other than -1 wins; otherwise -1.
     */
    public int getOrientation() throws IOException {
        int i;
        int parsedOrientation;
        switch (kind){
            case 2:
                // Rewound so parsing starts from the beginning of the stream even after earlier
                // reads.
                InputStream stream = ((InputStreamRewinder)this.first).rewindAndGet();
                ArrayPool pool = (ArrayPool)this.second;
                return ImageHeaderParserUtils.getOrientation((List)this.third, stream, pool);
            case 1:
                // Kind 1 tries each parser against the same buffer, which must be rewound between
                // attempts.
                i = 0;
                ByteBuffer buffer = ByteBufferUtil.rewind((ByteBuffer)this.first);
                ArrayPool arrayPool = (ArrayPool)this.third;
                if(buffer!=null) {
                    List parsers = (List)this.second;
                    int count = parsers.size();

                    while (i < count) {
                        ImageHeaderParser parser = (ImageHeaderParser)parsers.get(i);

                        int orientation;
                        try {
                            orientation = parser.getOrientation(buffer, arrayPool);
                        } finally {
                            ByteBufferUtil.rewind(buffer);
                        }

                        if (orientation != -1) {
                            return orientation;
                        }

                        ++i;
                    }
                }
                // Reached when the buffer is null or no parser returned an orientation, and falls
                // through to -1.
                break;
            default:
                ParcelFileDescriptorRewinder rewinder = (ParcelFileDescriptorRewinder)this.third;
                ArrayPool byteArrayPool = (ArrayPool)this.first;
                List list = (List)this.second;
                int size = list.size();

                for(i = 0; i < size; ++i) {
                    ImageHeaderParser parser = (ImageHeaderParser)list.get(i);
                    RecyclableBufferedInputStream descriptorStream = null;

                    try {
                        // Each parser gets a fresh buffered stream over the rewound descriptor,
                        // because the previous parser's stream has already consumed bytes.
                        descriptorStream = new RecyclableBufferedInputStream(new FileInputStream(rewinder.rewindAndGet().getFileDescriptor()), byteArrayPool);
                        parsedOrientation = parser.getOrientation(descriptorStream, byteArrayPool);
                    } finally {
                        if (descriptorStream != null) {
                            // Release hands the stream's buffer back to the array pool.
                            descriptorStream.release();
                        }
                        // Rewinds again so the descriptor sits at the start for the next parser or
                        // for a later decode.
                        rewinder.rewindAndGet();
                    }

                    if (parsedOrientation != -1) {
                        return parsedOrientation;
                    }
                }

                return -1;
        }
        return -1;
    }

    /**
     * Only kind 2 does any work, by adjusting the stream rewinder's mark limits. Every other kind
     * returns without effect.
     */
    public void rewindStream() {
        switch (kind){
            case 1:
            {
                break;
            }
            case 2:{
                // The stream locks itself so the update does not interleave with other code holding
                // the same lock.
                ((InputStreamRewinder)this.first).fixMarkLimits();
                break;
            }
            default:{

            }
        }
    }

    /**
     * Uses the same slot layout as getOrientation. Each branch rewinds its source and lets
     * ImageHeaderParserUtils try the parsers in list order.
     */
    public ImageHeaderParser.ImageType getImageType() throws IOException {
        switch (kind){
            case 1:
                ByteBuffer buffer = ByteBufferUtil.rewind((ByteBuffer)this.first);
                List parsers = (List)this.second;
                return ImageHeaderParserUtils.getType(parsers, buffer);
            case 2:
                InputStreamRewinder rewinder = (InputStreamRewinder)this.first;
                InputStream stream = rewinder.rewindAndGet();
                ArrayPool pool = (ArrayPool)this.second;
                List streamParsers = (List)this.third;
                return ImageHeaderParserUtils.getType(streamParsers, stream, pool);
            default:
                ParcelFileDescriptorRewinder fileRewinder = (ParcelFileDescriptorRewinder)this.third;
                ArrayPool arrayPool = (ArrayPool)this.first;
                List fileParsers = (List)this.second;
                return ImageHeaderParserUtils.getType(fileParsers, fileRewinder, arrayPool);
        }
    }

    @Override
    public void cacheScaledBitmap(Bitmap bitmap) {
        // A null bitmap is ignored. The scaled copy is sized to the request with filtering off and
        // stored under the key in second. It is then posted to the main thread in a BitmapTask:
        // kind 12 as task kind 8, every other kind as task kind 9.
        switch (kind){
            default:
                if (bitmap != null) {
                    ImageRequest request = (ImageRequest)this.first;
                    Bitmap scaled = Bitmap.createScaledBitmap(bitmap, request.width, request.height, false);
                    ((com.bytedance.adsdk.ox.dq)((AdAdapter)this.third).adapterData).G.put((String) this.second, scaled);
                    MainThreadExecutor.post(new BitmapTask(9, this, scaled));
                }
                break;
            case 12:
                if (bitmap != null) {
                    ImageRequest request = (ImageRequest)this.first;
                    Bitmap scaled = Bitmap.createScaledBitmap(bitmap, request.width, request.height, false);
                    ((com.bytedance.adsdk.ox.d_2)((AdAdapter)this.third).adapterData).G.put((String) this.second, scaled);
                    MainThreadExecutor.post(new BitmapTask(8, this, scaled));
                }
        }
    }

    /**
     * Kind 16 stores the cache in first, the config in second and the registry in third, assigned
     * in reverse order.
     */
    public MultiTypeHolder(Registry registry, Config config, Cache cache) {
        this.kind = 16;
        this.third = registry;
        this.second = config;
        this.first = cache;
    }

    /**
     * Slot layout read by cacheScaledBitmap: the request in first, the cache key in second and the
     * resolver in third. A kind of 12 selects that method's alternate branch.
     */
    public MultiTypeHolder(ImageResolver adapter, ImageRequest request, String key, int kind) {
        this.kind = kind;
        this.third = adapter;
        this.first = request;
        this.second = key;
    }

    /**
     * Starts from the report's headers, or a new map when there are none, and fills in
     * version_name, version_code and update_version_code from the installed package. If the
     * package lookup throws, it falls back to the app's BuildConfig. The map returned is the
     * headers map itself, so it is changed in place.
     */
    public Map getVersionInfo() {
        Map infoMap;
        Context context = (Context)this.first;
        ReportInfo reportInfo = (ReportInfo)this.second;
        infoMap = reportInfo.getHeaders();
        if (infoMap == null) {
            infoMap = new HashMap(4);
        }
        // Since && binds tighter than ||, a refresh happens when the map is empty, lacks both
        // app_version and version_name, or lacks version_code or update_version_code. For example,
        // a map with app_version, version_code and update_version_code but no version_name is
        // returned untouched.
        if (infoMap.isEmpty() || !infoMap.containsKey("app_version") && !infoMap.containsKey("version_name") || !infoMap.containsKey("version_code") || !infoMap.containsKey("update_version_code")) {
            try {
                PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_META_DATA);
                infoMap.put("version_name", packageInfo.versionName);
                infoMap.put("version_code", packageInfo.versionCode);
                // An existing update_version_code is kept. Otherwise the manifest meta-data value
                // is used, and failing that the version code: versionCode 42 with no meta-data
                // gives 42.
                if (infoMap.get("update_version_code") == null) {
                    BaseBundle bundle = packageInfo.applicationInfo.metaData;
                    Object meta = bundle == null ? null : bundle.get("UPDATE_VERSION_CODE");
                    if (meta != null) {
                        infoMap.put("update_version_code", meta);
                    } else {
                        infoMap.put("update_version_code", infoMap.get("version_code"));
                    }
                }
            } catch (Throwable th) {
                // Fall back to the app's BuildConfig fields, looked up by reflection.
                String name = "";
                Class buildConfigClass = ColorMath.loadBuildConfig(context);
                // The reflected Field is cached in a ColorMath static, so once found it is not
                // looked up again.
                if (ColorMath.versionNameField == null && buildConfigClass != null) {
                    try {
                        ColorMath.versionNameField = buildConfigClass.getDeclaredField("VERSION_NAME");
                    } catch (NoSuchFieldException ignored) {

                    }
                }
                try {
                    if (ColorMath.versionNameField != null) {
                        name = (String) ColorMath.versionNameField.get(null);
                    }
                } catch (Throwable ignored) {
                }
                // The name stays empty when the field is missing or cannot be read.
                infoMap.put("version_name", name);
                buildConfigClass = ColorMath.loadBuildConfig(context);
                if (ColorMath.versionCodeField == null && buildConfigClass != null) {
                    try {
                        ColorMath.versionCodeField = buildConfigClass.getDeclaredField("VERSION_CODE");
                    } catch (NoSuchFieldException ignored) {

                    }
                }
                // A version code of -1 marks one that could not be read.
                int code = -1;
                try {
                    if (ColorMath.versionCodeField != null) {
                        code = (Integer) ColorMath.versionCodeField.get(null);
                    }
                } catch (Throwable ignored) {
                }
                infoMap.put("version_code", code);
                if (infoMap.get("update_version_code") == null) {
                    infoMap.put("update_version_code", infoMap.get("version_code"));
                }
            }
        }
        return infoMap;
    }

    /**
     * Decodes from the same source layouts as getOrientation after rewinding, so the full image is
     * read even after a header probe has consumed bytes.
     */
    public Bitmap decodeBitmap(BitmapFactory.Options option
                                                    ) throws IOException {
        switch (this.kind){
            case 1:
                ByteBuffer buffer = ByteBufferUtil.rewind((ByteBuffer)this.first);
                return BitmapFactory.decodeStream(ByteBufferUtil.toStream(buffer), null, option);
            case 2:
                InputStreamRewinder rewinder = (InputStreamRewinder)this.first;
                InputStream stream = rewinder.rewindAndGet();
                return BitmapFactory.decodeStream(stream, null, option
                );
            default:
                ParcelFileDescriptorRewinder fileRewinder = (ParcelFileDescriptorRewinder)this.third;
                return BitmapFactory.decodeFileDescriptor(fileRewinder.rewindAndGet().getFileDescriptor(), null, option
                );
        }
    }

    /**
     * Kind 2 wraps the stream in a rewinder that buffers through the pool, so header probes can
     * rewind before decoding. A null pool or parser list throws before any slot is set.
     */
    public MultiTypeHolder(InputStream source, List parsers, ArrayPool byteArrayPool) {
        kind = 2;
        Preconditions.checkNotNull(byteArrayPool, "Argument must not be null");
        this.second = byteArrayPool;
        Preconditions.checkNotNull(parsers, "Argument must not be null");
        this.third = parsers;
        this.first = new InputStreamRewinder(source, byteArrayPool);
    }

    /**
     * Kind 3 keeps the pool first and the parsers second, and wraps the descriptor in a rewinder
     * in third.
     */
    public MultiTypeHolder(ParcelFileDescriptor descriptor, List parsers, ArrayPool byteArrayPool) {
        kind = 3;
        Preconditions.checkNotNull(byteArrayPool, "Argument must not be null");
        first = byteArrayPool;
        Preconditions.checkNotNull(parsers, "Argument must not be null");
        second = parsers;
        this.third = new ParcelFileDescriptorRewinder(descriptor);
    }

    @Override
    public Object construct() {
        try {
            return ((UnsafeAllocator)first).newInstance((Class)second);
        } catch (Exception e) {
            throw new RuntimeException("Unable to invoke no-args constructor for " + third + ". " + "Registering an InstanceCreator with Gson for this type may fix this problem.", e);
        }
    }

    public MultiTypeHolder(Type type, Class cls) {
        kind = 10;
        this.second = cls;
        this.third = type;
        // Uses the first instance allocator the runtime offers, falling back step by step.
        UnsafeAllocator allocator;
        try {
            // First choice is Unsafe.allocateInstance, reached through the private theUnsafe
            // field.
            Class<?> unsafeClass = Class.forName("sun.misc.Unsafe");
            Field theUnsafeField = unsafeClass.getDeclaredField("theUnsafe");
            theUnsafeField.setAccessible(true);
            Object unsafeInstance = theUnsafeField.get(null);
            Method allocateInstanceMethod = unsafeClass.getMethod("allocateInstance", Class.class);
            allocator = new UnsafeAllocator() {
                @Override
                public <T> T newInstance(Class<T> c) throws Exception {
                    return (T) allocateInstanceMethod.invoke(unsafeInstance, c);
                }
            };
        } catch(Exception unsafeError) {
            try {
                // Second choice is ObjectStreamClass.newInstance, called with the constructor id
                // of Object.
                Method getConstructorIdMethod = ObjectStreamClass.class.getDeclaredMethod("getConstructorId", Class.class);
                getConstructorIdMethod.setAccessible(true);
                int constructorId = (Integer) getConstructorIdMethod.invoke(null, Object.class);
                Method newInstanceMethod = ObjectStreamClass.class.getDeclaredMethod("newInstance", Class.class, int.class);
                newInstanceMethod.setAccessible(true);
                allocator = new UnsafeAllocator() {
                    @Override
                    public <T> T newInstance(Class<T> c) throws Exception {
                        return (T) newInstanceMethod.invoke(null, c, constructorId);
                    }
                };
            } catch(Exception streamClassError) {
                try {
                    // Third choice is ObjectInputStream.newInstance, called with Object as the
                    // constructor class.
                    Method newInstanceMethod = ObjectInputStream.class.getDeclaredMethod("newInstance", Class.class, Class.class);
                    newInstanceMethod.setAccessible(true);
                    allocator = new UnsafeAllocator() {
                        @Override
                        public <T> T newInstance(Class<T> c) throws Exception {
                            return (T) newInstanceMethod.invoke(null, c, Object.class);
                        }
                    };
                } catch(Exception inputStreamError) {
                    // Last resort: every allocation throws UnsupportedOperationException.
                    allocator = new UnsafeAllocator() {
                        @Override
                        public <T> T newInstance(Class<T> c) {
                            throw new UnsupportedOperationException("Cannot allocate " + c);
                        }
                    };
                }
            }
        }
        first = allocator;
    }

    /**
     * Kind 11 keeps the source pairs in second. For each pair, third gets a Segments over its
     * animated values and first gets the built shape, so index i lines up across all three lists.
     */
    public MultiTypeHolder(List list) {
        kind = 11;
        this.second = list;
        this.third = new ArrayList(list.size());
        this.first = new ArrayList(list.size());
        for (int i = 0; i < list.size(); i++) {
            ((ArrayList)this.third).add(new Segments((List) ((Pair) list.get(i)).animatedValues.values));
            ((ArrayList) this.first).add(((Pair) list.get(i)).shape.build());
        }
    }
}
