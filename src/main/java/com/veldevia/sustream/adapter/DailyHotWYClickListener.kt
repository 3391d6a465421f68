/*
 * Opens a tapped WY hot-list story in WebActivity by building an explicit intent from the
 * adapter's context and putting the story's url under the "url" extra.
 */
package com.veldevia.sustream.adapter

import android.content.Intent
import android.view.View
import com.veldevia.sustream.model.DailyHotWYModel
import com.veldevia.sustream.net.WebActivity
import app.listener.DebounceClickListener
import app.permission.CommonUtils

class DailyHotWYClickListener(val news: DailyHotWYModel.News, val adapter: DailyHotWYAdapter) : DebounceClickListener() {

   override fun onClick(view: View) {
       CommonUtils.logInfo("跳转浏览器：${news.url}")
       val intent = Intent(adapter.context, WebActivity::class.java)
       // The extra key "url" must match the key that the receiving activity reads.
       intent.putExtra("url", news.url)
       adapter.context.startActivity(intent)
   }

}
