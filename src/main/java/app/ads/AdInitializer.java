package app.ads;

import com.bytedance.dq.d.dq.ox;

/**
 * Starts the ad SDK for the given settings. No ad SDK is available here, so it keeps the settings
 * and starts nothing.
 */
public final class AdInitializer {
    public final ox settings;

    public AdInitializer(ox settings) {
        this.settings = settings;
    }
}
