/*
 * Holds one Caller for a native ad and has no behavior.
 */
package I1;

import com.bykv.vk.openvk.api.proto.Caller;

public final class NativeAdHolder {
    public Caller caller;
}
