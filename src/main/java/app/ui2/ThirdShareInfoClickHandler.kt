/*
 * Opens ThirdShareInfoActivity from the privacy-agreement screen on a debounced tap. Both branches
 * send the same "title" extra, so for any value of type the same screen opens with the same title.
 */
package app.ui2

import android.content.Intent
import android.view.View
import app.listener.DebounceClickListener
import com.veldevia.sustream.ui.PrivacyAgreeActivity
import com.veldevia.sustream.ui.ThirdShareInfoActivity

class ThirdShareInfoClickHandler(private val activity: PrivacyAgreeActivity, private val type: Int) : DebounceClickListener() {

    override fun onSingleClick(view: View) {
        when(type) {
            0 -> {
                val intent = Intent(activity, ThirdShareInfoActivity::class.java)
                intent.putExtra("title", "第三方信息共享清单")
                activity.startActivity(intent)
            }
            else -> {
                val intent = Intent(activity, ThirdShareInfoActivity::class.java)
                intent.putExtra("title", "第三方信息共享清单")
                activity.startActivity(intent)
            }
        }
    }
}
