/*
 * Forwards each Ks download event to the shared KsAdHolder, filling arguments the event doesn't
 * carry with -1 or null.
 */
package taltevex;

import com.kwad.sdk.api.KsApkDownloadListener;

public final class KsDownloadListener implements KsApkDownloadListener {
  
  public final KsAdHolder notifier;

  public KsDownloadListener(KsAdHolder notifier) {
    this.notifier = notifier;
  }

  @Override
  public final void onIdle() {
    this.notifier.notifyOnIdel();
  }

  @Override
  public final void onDownloadStarted() {
    this.notifier.notifyOnDownloadStarted();
  }

  @Override
  public final void onProgressUpdate(int progress) {
    // Only the percentage is known here, so both byte counts go as -1 and the last argument is
    // fixed at 2.
    this.notifier.notifyOnProgressUpdate(-1, -1, progress, 2);
  }

  @Override
  public final void onDownloadFinished() {
    this.notifier.notifyOnDownloadFinished(-1, null, null);
  }

  @Override
  public final void onDownloadFailed() {
    this.notifier.notifyOnDownloadFailed(-1, -1, null, null);
  }

  @Override
  public final void onInstalled() {
    this.notifier.notifyOnInstalled(null, null);
  }

  @Override
  public final void onPaused(int progress) {
    // The paused progress value is dropped, and the pause is reported with placeholder arguments
    // only.
    this.notifier.notifyOnDownloadPause(-1, -1, null, null);
  }
}
