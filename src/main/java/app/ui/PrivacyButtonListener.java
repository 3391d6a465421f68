/*
 * Debounced handler for the privacy dialog's buttons: kind 0 agrees and any other kind declines.
 * Agreeing always dismisses the dialog. Only when a callback is set does it store the agreement
 * flag, run the app's post-agreement setup and have the splash screen load its count. Declining
 * does not dismiss the dialog itself and finishes the splash screen only when a callback exists.
 */
package app.ui;

import app.ads.AdAdapter;

import app.listener.DebounceClickListener;

import app.permission.PreferenceStore;

import android.content.SharedPreferences;
import android.view.View;

import com.veldevia.sustream.App;
import com.veldevia.sustream.SplashActivity;
import com.veldevia.sustream.dialog.PrivacyDialog;

public final class PrivacyButtonListener extends DebounceClickListener {
    public final PrivacyDialog dialog;
    public final int kind;

    public PrivacyButtonListener(PrivacyDialog privacyDialog, int kind) {
        this.kind = kind;
        this.dialog = privacyDialog;
    }

    @Override
    public final void onDebouncedClick(View view) {
        PrivacyDialog privacyDialog = this.dialog;
        switch (this.kind) {
            case 0:
                privacyDialog.dismiss();
                AdAdapter callback = privacyDialog.callback;
                if (callback != null) {
                    SharedPreferences.Editor edit = PreferenceStore.prefs.edit();
                    // apply() writes to disk asynchronously, so initAfterAgree can run before the
                    // flag is persisted, though later reads of the same preferences already see
                    // true.
                    edit.putBoolean("SP_PRIVACY_AGREE", true).apply();
                    App.instance.initAfterAgree();
                    ((SplashActivity) callback.adapterData).loadTodayShowCount();
                    return;
                }
                return;
            default:
                // adapterData must be the SplashActivity, or the cast throws ClassCastException.
                if (privacyDialog.callback != null) {
                    ((SplashActivity) privacyDialog.callback.adapterData).finish();
                    return;
                }
                return;
        }
    }
}
