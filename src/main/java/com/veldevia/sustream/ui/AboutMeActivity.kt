/*
 * An about screen that fills three text views. It shows a fixed contact line, the installed
 * version name read from the package manager, and one of two registration strings. The
 * registration string is chosen by whether the app name contains a given phrase. initData sets the
 * header title, and createBinding assembles the binding by hand, throwing if any of the three
 * views is missing.
 */
package com.veldevia.sustream.ui

import android.content.Intent
import android.content.pm.PackageManager
import android.widget.LinearLayout
import android.widget.TextView

import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings

import app.text.StringUtils

import com.veldevia.sustream.App
import com.veldevia.sustream.R
import com.veldevia.sustream.base.BaseActivity
import com.veldevia.sustream.databinding.ActivityAboutMeBinding

class AboutMeActivity : BaseActivity<ActivityAboutMeBinding>() {

    override fun createBinding(): ViewBinding {
        val view = layoutInflater.inflate(2131558428, null, false)
        val contactText = ViewBindings.findChildViewById<TextView>(view, 2131363160)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131363160))
        val icpText = ViewBindings.findChildViewById<TextView>(view, 2131363172)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131363172))
        val versionText = ViewBindings.findChildViewById<TextView>(view, 2131363215)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131363215))
        binding = ActivityAboutMeBinding(view as LinearLayout, contactText, icpText, versionText)
        return binding
    }

    override fun handleIntent(intent: Intent?) {

    }
    override fun initData() {
        setHeaderText("关于我们")
    }

    override fun initViews() {

        binding.contactText.text = "商务合作：business@mail.example"
        // The "v" prefix is added outside the try. If the lookup throws NameNotFoundException, the
        // stack trace is printed and the label reads "v" followed by the fallback text.
        binding.versionText.text = "v" + try {
            //1.获取包管器
            val pm = App.instance.packageManager
            //2.获取包的基本信息
            val packageInfo = pm.getPackageInfo(App.instance.packageName, 0)
            //3.获取版本名称
            packageInfo.versionName
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            "Version not found"
        }
        val appName = resources.getString(R.string.app_name)
        // The choice depends only on the app_name string resource, so builds with different names
        // show different registration text.
        if (StringUtils.contains("择日", appName)) {
            binding.icpText.text = "京ICP备2024102557号-2A"
        } else {
            binding.icpText.text = "京ICP备2024102557号-1A"
        }
    }

    override fun initListeners() {

    }


}
