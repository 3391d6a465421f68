package taltevex;

import com.kwad.sdk.api.KsNativeAd;

/**
 * Relays complete, error and start; pause, ready and resume are dropped.
 */
public final class KsVideoPlayListener implements KsNativeAd.VideoPlayListener {
  public final KsAdHolder notifier;

  public KsVideoPlayListener(KsAdHolder notifier) {
    this.notifier = notifier;
  }

  @Override
  public final void onVideoPlayComplete() {
    this.notifier.notifyOnVideoComplete();
  }

  @Override
  public final void onVideoPlayError(int what, int extra) {
    // Only extra goes into the message; what is passed as the code. Example: (1, -38) gives "Android
    // MediaPlay Error Code :-38".
    this.notifier.notifyOnVideoError(what, "Android MediaPlay Error Code :" + extra);
  }

  @Override
  public final void onVideoPlayPause() {
  }

  @Override
  public final void onVideoPlayReady() {
  }

  @Override
  public final void onVideoPlayResume() {
  }

  @Override
  public final void onVideoPlayStart() {
    this.notifier.notifyOnVideoStart();
  }
}
