/*
 * Relays click and show events of a Ks native ad to the shared KsAdHolder; the two download tips
 * dialog callbacks do nothing.
 */
package taltevex;

import android.content.DialogInterface;
import android.view.View;

import com.kwad.sdk.api.KsNativeAd;

public final class KsNativeInteractionListener implements KsNativeAd.AdInteractionListener {
  
  public final KsAdHolder notifier;
  
  public KsNativeInteractionListener(KsAdHolder notifier) {
    this.notifier = notifier;
  }

  @Override
  public final void onAdClicked(View view, KsNativeAd ksNativeAd) {
    notifier.notifyOnClickAd();
  }

  @Override
  public final void onAdShow(KsNativeAd ksNativeAd) {
    notifier.notifyOnShowAd();
  }

  @Override
  public final void onDownloadTipsDialogDismiss() {
  }

  @Override
  public final void onDownloadTipsDialogShow() {
  }

  @Override
  public final boolean handleDownloadDialog(DialogInterface.OnClickListener onClickListener) {
    // Returns false and never uses the given click listener, so this listener takes no part in the
    // download dialog.
    return false;
  }
}
