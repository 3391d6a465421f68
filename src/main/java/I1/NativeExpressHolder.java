/*
 * Holds one Caller for a native express ad, with no behavior.
 */
package I1;

import com.bykv.vk.openvk.api.proto.Caller;

public final class NativeExpressHolder {
    public Caller caller;
}
