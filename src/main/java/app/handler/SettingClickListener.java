/*
 * Dispatches debounced clicks on the settings screen by the action code fixed at construction.
 * Action 0 builds a font-size dialog on the first click and caches it on the fragment, so later
 * clicks reuse the same instance and its selection state. Actions 1 to 4 open the user-agreement,
 * privacy, personal-information and third-party-sharing screens, each given its title as the
 * "title" intent extra. Any other code opens the about screen, which gets no extra.
 */
package app.handler;

import android.content.Intent;
import android.view.View;

import com.veldevia.sustream.R;
import com.veldevia.sustream.fragment.SettingFragment;
import com.veldevia.sustream.ui.AboutMeActivity;
import com.veldevia.sustream.ui.PersonInfoActivity;
import com.veldevia.sustream.ui.PrivacyAgreeActivity;
import com.veldevia.sustream.ui.ThirdShareInfoActivity;
import com.veldevia.sustream.ui.UserAgreeActivity;

import app.ui.FontSizeDialog;

import java.util.ArrayList;

import app.lottie.cache.AdCallbackAdapter;
import app.listener.DebounceClickListener;

public final class SettingClickListener extends DebounceClickListener {

    public final SettingFragment fragment;
    public final int action;

    public SettingClickListener(SettingFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public void onSingleClick(View v) {
        switch (action) {
            case 0:
                // Font size picker, created on first use
                if (fragment.fontSizeDialog == null) {
                    // The order of the options fixes the index the dialog works with: 0 standard,
                    // 1 large, 2 extra large, 3 small. The selectedIndex of 0 below therefore
                    // preselects standard.
                    ArrayList<String> items = new ArrayList<>();
                    items.add("标准");
                    items.add("大");
                    items.add("超大");
                    items.add("小");
                    FontSizeDialog dialog = new FontSizeDialog(fragment.getContext(), R.style.dialog_notitle);
                    dialog.cancelable = true;
                    dialog.canceledOnTouchOutside = true;
                    dialog.items = items;
                    dialog.selectedIndex = 0;
                    // The dialog is stored on the fragment before its adapter is set; both happen
                    // only on this first build.
                    fragment.fontSizeDialog = dialog;
                    // The fragment is handed to the adapter. SettingDialogClickListener action 0
                    // expects an adapter whose target is a SettingFragment.
                    fragment.fontSizeDialog.adapter = new AdCallbackAdapter(18, fragment);
                }
                // Runs on every click, whether the dialog is new or cached.
                fragment.fontSizeDialog.show();
                break;
            case 1:
                Intent userAgreeIntent = new Intent(fragment.getContext(), UserAgreeActivity.class);
                userAgreeIntent.putExtra("title", "用户协议");
                fragment.startActivity(userAgreeIntent);
                break;
            case 2:
                Intent privacyAgreeIntent = new Intent(fragment.getContext(), PrivacyAgreeActivity.class);
                privacyAgreeIntent.putExtra("title", "隐私协议");
                fragment.startActivity(privacyAgreeIntent);
                break;
            case 3:
                Intent personalInfoIntent = new Intent(fragment.getContext(), PersonInfoActivity.class);
                personalInfoIntent.putExtra("title", "个人信息收集清单");
                fragment.startActivity(personalInfoIntent);
                break;
            case 4:
                Intent thirdShareInfoIntent = new Intent(fragment.getContext(), ThirdShareInfoActivity.class);
                thirdShareInfoIntent.putExtra("title", "第三方信息共享清单");
                fragment.startActivity(thirdShareInfoIntent);
                break;
            // Any unlisted action code, not just 5, lands on the about page.
            default:
                fragment.startActivity(new Intent(fragment.getContext(), AboutMeActivity.class));
                break;

        }
    }
}
