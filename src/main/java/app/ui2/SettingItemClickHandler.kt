/*
 * Routes a debounced tap on a settings row to another screen, chosen by type. Types 0 to 3 each
 * open a document activity with a Chinese title extra under the key "title". Any other value opens
 * AboutMeActivity.
 */
package app.ui2

import android.content.Intent
import android.view.View
import app.listener.DebounceClickListener
import com.veldevia.sustream.ui.AboutMeActivity
import com.veldevia.sustream.ui.PersonInfoActivity
import com.veldevia.sustream.ui.PrivacyAgreeActivity
import com.veldevia.sustream.ui.SettingActivity
import com.veldevia.sustream.ui.ThirdShareInfoActivity
import com.veldevia.sustream.ui.UserAgreeActivity

class SettingItemClickHandler(private val activity: SettingActivity, private val type: Int) : DebounceClickListener() {

    override fun onSingleClick(view: View) {
        // type is fixed when the handler is built, so each row needs its own instance with the
        // matching number.
        when(type) {
            0 -> {
                val intent = Intent(activity, UserAgreeActivity::class.java)
                intent.putExtra("title", "用户协议")
                activity.startActivity(intent)
            }
            1 -> {
                val intent = Intent(activity, PrivacyAgreeActivity::class.java)
                intent.putExtra("title", "隐私协议")
                activity.startActivity(intent)
            }
            2 -> {
                val intent = Intent(activity, PersonInfoActivity::class.java)
                intent.putExtra("title", "个人信息收集清单")
                activity.startActivity(intent)
            }
            3 -> {
                val intent = Intent(activity, ThirdShareInfoActivity::class.java)
                intent.putExtra("title", "第三方信息共享清单")
                activity.startActivity(intent)
            }
            else -> activity.startActivity(Intent(activity, AboutMeActivity::class.java))
        }
    }
}
