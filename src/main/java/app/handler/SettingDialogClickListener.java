/*
 * Handles a dialog button press in one of two ways chosen by the action code. Action 0 saves the
 * settings fragment's current font level to preferences and schedules a DelayedTask 200 ms later
 * with the same adapter. Every other code opens the system app-details settings page for this
 * app's package.
 */
package app.handler;

import app.permission.PreferenceStore;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.provider.Settings;

import androidx.fragment.app.FragmentActivity;

import com.veldevia.sustream.fragment.SettingFragment;

import app.lottie.cache.AdCallbackAdapter;
import app.task.DelayedTask;

/**
 * For action 0, target must be an AdCallbackAdapter whose target is a SettingFragment; for any other
 * action it must be a FragmentActivity. Any other type throws ClassCastException.
 */
public final class SettingDialogClickListener implements DialogInterface.OnClickListener {

    public final Object target;
    public final int action;

    public SettingDialogClickListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }


    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (action) {
            case 0:
                AdCallbackAdapter adapter = (AdCallbackAdapter) target;
                float fontLevel = ((SettingFragment) adapter.target).fontLevel;
                // apply() updates the in-memory preferences at once and writes to disk in the
                // background, so the saved level is already readable when the delayed task runs.
                PreferenceStore.prefs.edit().putFloat("SP_APP_FONT_LEVEL", fontLevel).apply();
                // new Handler() binds to the looper of the thread delivering the click, so the
                // task runs on that thread after 200 ms.
                new Handler().postDelayed(new DelayedTask(1, adapter), 200L);
                break;
            default:
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                // A "package:" URI naming this app's own package makes the settings page open on
                // this app's details, where its permissions can be changed.
                Uri uri = Uri.fromParts("package", ((FragmentActivity) target).getPackageName(), null);
                intent.setData(uri);
                ((FragmentActivity) target).startActivity(intent);
                break;
        }

    }

}
