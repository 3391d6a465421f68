package gdt;

import com.bykv.vk.openvk.api.proto.Bridge;

/**
 * A loaded GDT ad as handed to the mediation layer: its events go to the callback.
 */
public final class GdtAd {
    public Bridge eventCallback;
}
