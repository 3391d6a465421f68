/*
 * Span that draws its text without an underline and does nothing when clicked; super is not
 * called, so no link color is applied.
 */
package app.ui;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

public final class NoUnderlineSpan extends ClickableSpan {
    public final void onClick(View view) {
    }

    public final void updateDrawState(TextPaint textPaint) {
        textPaint.setUnderlineText(false);
    }
}
