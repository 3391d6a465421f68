/*
 * PopupWindow base that places a full-screen translucent mask view in the window manager while the
 * popup is shown, and removes it on dismiss. Subclasses supply the content view and its height and
 * width, which the constructor reads once; because these are called from the superclass
 * constructor, they run before any subclass field initialisers. Both show methods add the mask
 * using the anchor's window token before calling the platform show, and dismiss removes the mask
 * before the platform dismiss. The mask's key listener lets the back key close the popup.
 */
package com.veldevia.sustream.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.PixelFormat;
import android.graphics.drawable.ColorDrawable;
import android.os.IBinder;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

public abstract class BasePopupWindowWithMask extends PopupWindow {
    public static final int DEFAULT_FLAGS = 0;

    /**
     * Always true, as set in the constructor; both show methods and removeMaskView check it before
     * touching the mask.
     */
    public final boolean hasMask;
    public final WindowManager windowManager;
    public final Context context;
    /**
     * Holds the mask only while one is attached: addMaskView sets it and removeMaskView clears it
     * back to null.
     */
    public View maskView;

    // Closes the popup when the back key reaches the mask view
    private final class MaskKeyListener implements View.OnKeyListener {
        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            if (keyCode == KeyEvent.KEYCODE_BACK && isShowing()) {
                dismiss();
                // Consuming the back key here keeps it from reaching other handlers once the popup
                // has closed.
                return true;
            }
            return false;
        }
    }

    public BasePopupWindowWithMask(Context context) {
        super(context);

        hasMask = true;
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        this.context = context;

        setContentView(createContentView());
        setHeight(getContentHeight());
        setWidth(getContentWidth());
        // Outside-touchable and focusable so that taps outside the popup and the back key can
        // close it.
        setOutsideTouchable(true);
        setFocusable(true);
        setTouchable(true);
        setAnimationStyle(2131951616);
        // PopupWindow needs a background drawable to handle outside touches and back presses
        // itself, so an empty ColorDrawable is set.
        setBackgroundDrawable(new ColorDrawable());
    }

    public abstract View createContentView();
    public abstract int getContentHeight();
    public abstract int getContentWidth();

    @Override
    public final void dismiss() {
        // Returning early when already hidden means the mask is never removed twice.
        if (!isShowing()) {
            return;
        }

        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            // While the activity is finishing or destroyed nothing is removed, so the popup still
            // counts as showing.
            if (activity.isFinishing() || activity.isDestroyed()) {
                return;
            }
        }

        // The mask is removed first so it does not stay over the activity once the popup window is
        // gone.
        removeMaskView();
        super.dismiss();
    }

    @Override
    public final void showAsDropDown(View anchor) {
        // Showing twice would stack a second mask over the first, so a visible popup is left as it
        // is.
        if (isShowing()) {
            return;
        }

        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (activity.isFinishing()) {
                return;
            }

            if (hasMask) {
                // The mask is attached to the anchor's window through its token and is added
                // before the popup itself is shown.
                addMaskView(anchor.getWindowToken());
            }
        } else {
            if (hasMask) {
                addMaskView(anchor.getWindowToken());
            }
        }

        // The offsets are always 0 and the gravity is always CENTER, whatever the anchor.
        super.showAsDropDown(anchor, 0, 0, Gravity.CENTER);
    }

    @Override
    public final void showAtLocation(View parent, int gravity, int x, int y) {
        if (isShowing()) {
            return;
        }

        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (activity.isFinishing()) {
                return;
            }

            if (hasMask) {
                addMaskView(parent.getWindowToken());
            }
        } else {
            if (hasMask) {
                addMaskView(parent.getWindowToken());
            }
        }

        super.showAtLocation(parent, gravity, x, y);
    }

    public final void addMaskView(IBinder token) {
        // The layout fills the parent window, and the translucent format lets the mask background
        // be see-through. The panel type ties the mask window to the token's window.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        params.format = PixelFormat.TRANSLUCENT;
        params.type = WindowManager.LayoutParams.TYPE_APPLICATION_PANEL;
        params.token = token;

        maskView = new View(context);
        maskView.setBackgroundResource(2131100625);
        maskView.setFitsSystemWindows(false);
        maskView.setOnKeyListener(new MaskKeyListener());

        // Each call creates a new view and overwrites maskView, which is why the show methods
        // check isShowing before calling it.
        windowManager.addView(maskView, params);
    }

    public final void removeMaskView() {
        if (!hasMask || maskView == null) {
            return;
        }
        // removeViewImmediate detaches the mask synchronously, so it is gone before super.dismiss
        // runs.
        windowManager.removeViewImmediate(maskView);
        maskView = null;
    }
}
