/*
 * Writes WebView load progress to the debug log as a percentage on every change, and does nothing
 * else.
 */
package app.web

import android.webkit.WebChromeClient
import android.webkit.WebView
import app.permission.CommonUtils

class WebProgressClient : WebChromeClient() {

    override fun onProgressChanged(view: WebView, newProgress: Int) {
        CommonUtils.logDebug("加载中..." + newProgress + "%")
    }
}
