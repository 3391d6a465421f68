/*
 * Packs several unrelated roles into one class, chosen by the int type and the two untyped slots
 * store and extra. getInstance lazily builds a type 0 instance that holds the "outerId_pref"
 * shared preferences and their editor. The Context constructor serves Glide as a disk cache
 * directory getter, and the no-arg constructor keeps an ordered tag registry of entry lists. Type
 * 6 behaves like a two-value pair in equals, hashCode and toString. encode and getEncodeStrategy
 * expect store to hold a BitmapPool and extra a Bitmap encoder, as the three-argument constructor
 * can supply. The role methods cast the slots unchecked, so using an instance in the wrong role
 * fails with ClassCastException.
 */
package app.image.cache;

import F1.CacheManagerBuilder;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.ImageDecoder;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimatedImageDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.Pair;

import com.bumptech.glide.load.EncodeStrategy;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceEncoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.engine.cache.DiskLruCacheFactory;
import com.bumptech.glide.load.resource.DefaultOnHeaderDecodedListener;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;
import com.bumptech.glide.util.Util;
import com.veldevia.sustream.App;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds two values whose meaning depends on {@code type}: a cache directory and its
 * child name, shared preferences and their editor, registered entries, or a pair.
 */
public final class DiskCacheManager implements DiskLruCacheFactory.CacheDirectoryGetter, ResourceEncoder<BitmapDrawable> {

    /**
     * Set by getInstance; volatile so the unlocked first check sees either null or a fully filled
     * instance.
     */
    public static volatile DiskCacheManager instance;

    public Object store;
    public Object extra;

    /**
     * Selects the role: 0 for preferences, 1 for the cache directory, 4 for the tag registry, 5
     * for the builder map and 6 for the pair; the int constructors can set any value.
     */
    public final int type;

    @Override
    public String toString() {
        switch (type) {
            case 6:
                return "Pair{" + store + " " + extra + "}";
        }
        return super.toString();
    }

    @Override
    public boolean equals(Object o) {
        switch (type) {
            case 6:
                if (!(o instanceof Pair)) {
                    return false;
                }
                Pair<?, ?> pair = (Pair<?, ?>) o;
                // Compares element by element against an android.util.Pair, with two nulls
                // counting as equal; any other object, including another DiskCacheManager, is
                // unequal.
                return (pair.first == store || (pair.first != null && pair.first.equals(this.store)))
                        && (pair.second == extra || (pair.second != null && pair.second.equals(this.extra)));
        }
        return super.equals(o);
    }

    @Override
    public int hashCode() {
        switch (type) {
            case 6:
                // Uses the same XOR of element hashes as android.util.Pair, so a type 6 instance
                // and an equal Pair hash alike; a null element counts as 0.
                return (store == null ? 0 : store.hashCode()) ^(extra == null ? 0 : extra.hashCode());
        }
        return super.hashCode();
    }

    public static DiskCacheManager getInstance() {
        if (instance == null) {
            synchronized (DiskCacheManager.class) {
                if (instance == null) {
                    // The instance is filled before it is published to the volatile field, so no
                    // thread can see it with null slots.
                    DiskCacheManager manager = new DiskCacheManager(0);
                    SharedPreferences shared = App.instance.getSharedPreferences("outerId_pref", Context.MODE_PRIVATE);
                    manager.store = shared;
                    manager.extra = shared.edit();
                    instance = manager;
                }
            }
        }
        return instance;
    }

    public DiskCacheManager(int type, Object store, Object extra) {
        this.type = type;
        this.store = store;
        this.extra = extra;
    }

    public DiskCacheManager() {
        this.type = 4;
        store = new ArrayList<>();
        extra = new HashMap<>();
    }

    public DiskCacheManager(Context context) {
        type = 1;
        this.store = context;
        // Subfolder name that getCacheDirectory appends under the external cache directory.
        this.extra = "image_manager_disk_cache";
    }

    public DiskCacheManager(int type) {
        this.type = type;
    }

    public DiskCacheManager(CacheManagerBuilder builder) {
        this.type = 5;
        this.store = new HashMap<>();
        this.extra = builder;
    }

    @Override
    public File getCacheDirectory() {
        final File cacheDir = ((Context) store).getExternalCacheDir();
        // getExternalCacheDir gives null when shared storage is unavailable, and that null is
        // passed on to the caller.
        if (cacheDir == null) {
            return null;
        }
        final String child = (String) extra;
        // With the Context constructor this yields <external cache>/image_manager_disk_cache; a
        // null name returns the cache root itself.
        if (child != null) {
            return new File(cacheDir, child);
        }
        return cacheDir;
    }

    public static Resource<Drawable> decodeAnimated(
            final ImageDecoder.Source source, final int width, final int height,
            final Options options) throws IOException {
        // The listener applies the requested width, height and options once the image header has
        // been read.
        final Drawable result =
                ImageDecoder.decodeDrawable(source, new DefaultOnHeaderDecodedListener(width, height, options));
        // Only animated results become resources; a still image decoded to any other Drawable type
        // is reported as an IOException.
        if (result instanceof AnimatedImageDrawable) {
            final AnimatedImageDrawable animated = (AnimatedImageDrawable) result;
            return new Resource<Drawable>() {
                @Override
                public Class<Drawable> getResourceClass() {
                    return Drawable.class;
                }

                @Override
                public Drawable get() {
                    return animated;
                }

                // Counted as two ARGB_8888 frames of the drawable's size.
                @Override
                public int getSize() {
                    // Example: a 100x100 drawable takes 100*100*4 = 40000 bytes per frame, which
                    // gives 80000.
                    return 2 * Util.getBitmapByteSize(animated.getIntrinsicWidth(),
                            animated.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
                }

                @Override
                public void recycle() {
                    // Stopping the drawable and dropping its callbacks ends the animation, so the
                    // drawable no longer drives redraws.
                    animated.stop();
                    animated.clearAnimationCallbacks();
                }
            };
        } else {
            throw new IOException("Received unexpected drawable type for animated image, failing: "
                    + result);
        }
    }

    @Override
    public boolean encode(
            Resource<BitmapDrawable> drawable,
            File file,
            Options options) {

        // Wraps the drawable's bitmap and hands the write to the bitmap encoder held in extra.
        final BitmapResource bitmapResource = new BitmapResource(
                drawable.get().getBitmap(), (BitmapPool) store
        );
        // store supplies the pool that the wrapper recycles into, and the returned success flag
        // comes straight from the delegate.
        return ((ResourceEncoder<Bitmap>) extra).encode(bitmapResource, file, options);
    }

    /**
     * Registers the tag once, keeping first-registration order in store, and returns the live list
     * mapped to it in extra, so callers add entries by changing the returned list.
     */
    public synchronized List getOrCreateKeyList(String tag) {
        if (!((ArrayList<String>) store).contains(tag)) {
            ((ArrayList<String>) store).add(tag);
        }
        List list = ((HashMap<String, List>) extra).get(tag);
        if (list == null) {
            list = new ArrayList<>();
            ((HashMap<String, List>) extra).put(tag, list);
        }
        return list;
    }

    /**
     * Walks the tags in registration order and collects each distinct resourceClass whose entry
     * accepts dataClass as input and is assignable to the requested class. For example, an
     * InputStream to Bitmap entry matches a query of FileInputStream and Object. This method holds
     * the same instance lock as getOrCreateKeyList.
     */
    public synchronized ArrayList findRegisteredTypes(Class dataClass, Class resourceClass) {
        ArrayList registeredResourceClasses = new ArrayList<>();
        for (String key : ((ArrayList<String>) store)) {
            List<M.DecoderEntry> loaders = ((HashMap<String, List<M.DecoderEntry>>) extra).get(key);
            // A tag that has no list contributes nothing.
            if (loaders == null) continue;
            for (M.DecoderEntry entry : loaders) {
                if (entry.dataClass.isAssignableFrom(dataClass)
                        && resourceClass.isAssignableFrom(entry.resourceClass)
                        && !registeredResourceClasses.contains(entry.resourceClass)) {
                    registeredResourceClasses.add(entry.resourceClass);
                }
            }
        }
        return registeredResourceClasses;
    }

    @Override
    public EncodeStrategy getEncodeStrategy(Options options) {
        // Delegates to the encoder held in extra, the same one that encode writes through.
        return ((ResourceEncoder<?>) extra).getEncodeStrategy(options);
    }
}
