package app.ui;

import android.content.Context;
import android.content.Intent;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.veldevia.sustream.dialog.PrivacyDialog;
import com.veldevia.sustream.ui.PrivacyAgreeActivity;
import com.veldevia.sustream.ui.ThirdShareInfoActivity;
import com.veldevia.sustream.ui.UserAgreeActivity;

/**
 * Link spans inside the privacy dialog text; kind picks the page opened: 0 user agreement, 1
 * privacy policy, any other third-party sharing info.
 */
public final class AgreementSpan extends ClickableSpan {
    public final PrivacyDialog dialog;
    public final int kind;

    public AgreementSpan(PrivacyDialog privacyDialog, int kind) {
        this.kind = kind;
        this.dialog = privacyDialog;
    }

    /**
     * Each branch starts the activity from the dialog fragment's context, so the dialog must still
     * be attached when a link is tapped.
     */
    public final void onClick(View view) {
        Intent intent;
        PrivacyDialog privacyDialog = this.dialog;
        switch (this.kind) {
            case 0:
                System.out.println("================<<<1");
                Fragment fragment = privacyDialog;
                Context context = fragment.getContext();
                intent = new Intent(context, UserAgreeActivity.class);
                fragment.startActivity(intent);
                return;
            case 1:
                System.out.println("================<<<2");
                Fragment fragment2 = privacyDialog;
                Context context2 = fragment2.getContext();
                intent = new Intent(context2, PrivacyAgreeActivity.class);
                fragment2.startActivity(intent);
                return;
            default:
                System.out.println("================<<<3");
                Fragment fragment3 = privacyDialog;
                Context context3 = fragment3.getContext();
                intent = new Intent(context3, ThirdShareInfoActivity.class);
                fragment3.startActivity(intent);
                return;
        }
    }

    /**
     * Every kind drops the underline; super is not called, so the paint's link colour is not
     * applied either.
     */
    public final void updateDrawState(TextPaint textPaint) {
        switch (this.kind) {
            case 0:
                textPaint.setUnderlineText(false);
                return;
            case 1:
                textPaint.setUnderlineText(false);
                return;
            default:
                textPaint.setUnderlineText(false);
                return;
        }
    }
}
