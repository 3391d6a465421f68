package image;

import com.baidu.mobads.sdk.api.CpuAdView;

/**
 * Status listener of a news channel's CpuAdView.
 */
public final class CpuAdListener implements CpuAdView.CpuAdViewInternalStatusListener {
}
