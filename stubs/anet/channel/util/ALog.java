// Stand-in for Alibaba's network SDK (anet.channel), which is not served: its log.
package anet.channel.util;

import android.util.Log;

public class ALog {
    public static void e(String tag, String msg, String seq, Throwable e, Object... kvs) {
        Log.e(tag, msg, e);
    }
}
