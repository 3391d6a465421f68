// Stand-in for Kuaishou ad SDK: com.kwad.sdk.api.KsNativeAd (a loaded native ad; never filled here).
package com.kwad.sdk.api;

import android.content.DialogInterface;
import android.view.View;

public interface KsNativeAd {
    int getVideoWidth();

    int getVideoHeight();

    void reportAdVideoPlayStart();

    void reportAdVideoPlayEnd();

    interface AdInteractionListener {
        void onAdClicked(View view, KsNativeAd ad);

        void onAdShow(KsNativeAd ad);

        boolean handleDownloadDialog(DialogInterface.OnClickListener listener);

        void onDownloadTipsDialogShow();

        void onDownloadTipsDialogDismiss();
    }

    interface VideoPlayListener {
        void onVideoPlayReady();

        void onVideoPlayStart();

        void onVideoPlayPause();

        void onVideoPlayResume();

        void onVideoPlayComplete();

        void onVideoPlayError(int what, int extra);
    }
}
