package taltevex;

import com.kwad.sdk.api.KsNativeAd;

/**
 * Relays complete, error and start; pause, ready and resume are dropped.
 */
public final class KsVideoPlayListener implements KsNativeAd.VideoPlayListener {
  public final KsAdHolder notifier;

  public KsVideoPlayListener(KsAdHolder notifier2) {
    this.notifier = notifier2;
  }

  @Override
  public final void onVideoPlayComplete() {
    this.notifier.notifyOnVideoComplete();
  }

  @Override
  public final void onVideoPlayError(int i1, int i2) {
    // Only i2 goes into the message; i1 is passed as the code. Example: (1, -38) gives "Android
    // MediaPlay Error Code :-38".
    StringBuilder sb = new StringBuilder();
    sb.append("Android MediaPlay Error Code :");
    sb.append(i2);
    this.notifier.notifyOnVideoError(i1, sb.toString());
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
