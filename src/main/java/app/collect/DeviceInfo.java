package app.collect;

import android.content.Context;
import android.os.Build;

/**
 * Device description written into PacketBuilder's packets.
 */
public final class DeviceInfo {

    public static String getInfo(Context context) {
        return Build.MODEL;
    }
}
