/*
 * A web page screen. The caller passes the address in the "url" extra. initData hides the toolbar
 * and turns on JavaScript, DOM storage, default caching and automatic image loading. It then
 * attaches the page and progress clients and loads the stored address. createBinding builds the
 * view binding by hand and throws if the web view is missing.
 */
package com.veldevia.sustream.net

import android.annotation.SuppressLint
import android.content.Intent
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.RelativeLayout

import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings

import app.web.WebPageClient
import app.web.WebProgressClient

import com.veldevia.sustream.base.BaseActivity
import com.veldevia.sustream.databinding.ActivityWebViewBinding

class WebActivity : BaseActivity<ActivityWebViewBinding>() {

    companion object {

        private const val defaultCode = 0

    }

    private var url: String = ""
    override fun createBinding(): ViewBinding {
        val view = layoutInflater.inflate(2131558445, null, false)
        val webView = ViewBindings.findChildViewById<WebView>(view, 2131363271)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131363271))
        binding = ActivityWebViewBinding(view as RelativeLayout, webView)
        return binding
    }
    override fun initListeners() {

    }

    override fun handleIntent(intent: Intent?) {
        // A null intent or a missing extra keeps the current value, which starts as an empty
        // string.
        url = intent?.getStringExtra("url") ?: url
    }
    @SuppressLint("SetJavaScriptEnabled")
    override fun initData() {
        hideToolbar()
        binding.webView.settings.javaScriptEnabled = true

        /*域存储*/
        binding.webView.settings.domStorageEnabled = true
        //设置 缓存模式
        binding.webView.settings.cacheMode = WebSettings.LOAD_DEFAULT
        binding.webView.settings.loadsImagesAutomatically = true // 支持自动加载图片
        // 设置 WebViewClient
        binding.webView.webViewClient = WebPageClient(this)
        // 设置 WebChromeClient
        binding.webView.webChromeClient = WebProgressClient()
        // 加载网页
        binding.webView.loadUrl(url)
    }

    override fun initViews() {

    }
}
