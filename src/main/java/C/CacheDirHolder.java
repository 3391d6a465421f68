package C;

import android.content.Context;

/**
 * Holds the context whose storage keeps the Lottie copy's network cache.
 */
public final class CacheDirHolder {
    public final Context context;

    public CacheDirHolder(Context context) {
        this.context = context;
    }
}
