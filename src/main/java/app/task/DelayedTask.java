package app.task;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import com.veldevia.sustream.fragment.HomeFragment;
import com.veldevia.sustream.fragment.SettingFragment;

import app.lottie.cache.AdCallbackAdapter;

/**
 * Delayed work posted on the main thread, chosen by kind: 1 restarts the app from its launcher
 * activity so a newly stored font size applies (payload: the font dialog's adapter, whose target
 * is the SettingFragment); 3 asks again for the home channel list when no channel tab has arrived
 * 5 s after the home view was created (payload: the HomeFragment).
 */
public final class DelayedTask implements Runnable {
    public final int kind;
    public final Object payload;
    public final Handler handler;

    public DelayedTask(int kind, Object payload) {
        this(kind, payload, null);
    }

    public DelayedTask(int kind, Object payload, Handler handler) {
        this.kind = kind;
        this.payload = payload;
        this.handler = handler;
    }

    @Override
    public void run() {
        switch (kind) {
            case 1:
                SettingFragment settingFragment = (SettingFragment) ((AdCallbackAdapter) payload).target;
                Context context = settingFragment.getContext();
                Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                context.startActivity(intent);
                return;
            case 3:
                HomeFragment homeFragment = (HomeFragment) payload;
                // Nothing to do once the view is gone or the channel tabs are there.
                if (homeFragment.binding != null && homeFragment.binding.tabLayout.getTabCount() == 0) {
                    homeFragment.channelListManager.loadChannelList("YOUR_BAIDU_APP_ID", "YOUR_HOME_CHANNEL_ID");
                }
                return;
            default:
        }
    }
}
