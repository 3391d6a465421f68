// Stand-in for Kuaishou ad SDK: com.kwad.sdk.api.KsDrawAd. No ad is ever filled.
package com.kwad.sdk.api;

import android.content.Context;
import android.view.View;

public interface KsDrawAd {
    View getDrawView(Context context);
}
