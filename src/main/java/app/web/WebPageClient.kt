package app.web

import android.content.Intent
import android.net.Uri
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import app.permission.CommonUtils
import app.text.StringUtils
import com.veldevia.sustream.net.WebActivity

class WebPageClient(private val activity: WebActivity) : WebViewClient() {

    override fun onPageFinished(view: WebView, url: String) {
    }

    override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
        CommonUtils.logError("加载失败:" + error.toString())
    }

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        val url = request.url.toString()
        return when {
            StringUtils.startsWith(JUMP_NEWS, url) -> {
                activity.startActivity(
                        Intent(Intent.ACTION_VIEW, Uri.parse(url))
                )
                // Returning true stops the WebView from loading the URL after the intent is sent.
                true
            }
            StringUtils.startsWith(JUMP_ZHIHU, url) -> {
                // Returning true with no other action silently drops the link.
                true
            }
            else -> {
                false
            }
        }
    }

    companion object {
        private const val JUMP_NEWS = "newsapp://"
        private const val JUMP_ZHIHU = "zhihu://"
    }
}
