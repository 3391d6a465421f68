/*
 * Clickable text span inside the privacy dialog that opens one of three agreement screens. Kind 0
 * opens the user agreement, kind 1 the privacy agreement, and any other value the third-party
 * sharing info. Each click prints a marker line to standard output, builds an explicit Intent from
 * the dialog's context and starts it through the dialog.
 */
package app.ui;

import android.content.Intent;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.veldevia.sustream.dialog.PrivacyDialog;
import com.veldevia.sustream.ui.PrivacyAgreeActivity;
import com.veldevia.sustream.ui.ThirdShareInfoActivity;
import com.veldevia.sustream.ui.UserAgreeActivity;

public final class AgreementSpan extends ClickableSpan {
    public final PrivacyDialog dialog;
    public final int kind;

    public AgreementSpan(PrivacyDialog privacyDialog, int kind) {
        this.kind = kind;
        this.dialog = privacyDialog;
    }

    public final void onClick(View view) {
        Intent intent;
        PrivacyDialog privacyDialog = this.dialog;
        switch (this.kind) {
            case 0:
                System.out.println("================<<<1");
                intent = new Intent(privacyDialog.getContext(), UserAgreeActivity.class);
                privacyDialog.startActivity(intent);
                return;
            case 1:
                System.out.println("================<<<2");
                intent = new Intent(privacyDialog.getContext(), PrivacyAgreeActivity.class);
                privacyDialog.startActivity(intent);
                return;
            // Any kind other than 0 and 1 lands here, so an unexpected value still opens the
            // sharing info screen.
            default:
                System.out.println("================<<<3");
                intent = new Intent(privacyDialog.getContext(), ThirdShareInfoActivity.class);
                privacyDialog.startActivity(intent);
                return;
        }
    }

    /**
     * All kinds draw without an underline. super is not called, so the link color that
     * ClickableSpan would apply is skipped and the text keeps the paint's current color.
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
