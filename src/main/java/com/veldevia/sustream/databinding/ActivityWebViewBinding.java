/*
 * Keeps a RelativeLayout root and a WebView, both set once in the constructor. getRoot returns the
 * layout, while callers reach the WebView through its public field.
 */
package com.veldevia.sustream.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

public final class ActivityWebViewBinding implements ViewBinding {

    public final RelativeLayout rootLayout;

    public final WebView webView;

    public ActivityWebViewBinding(RelativeLayout rootLayout,
                                  WebView webView) {
        this.rootLayout = rootLayout;
        this.webView = webView;
    }

    @Override
    public final View getRoot() {
        return rootLayout;
    }
}
