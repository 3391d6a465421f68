package app.ui.holder;

import com.veldevia.sustream.view.FastIndexView;

import app.permission.CommonUtils;

/**
 * The city picker's letter-index listener. The library roles the release build merged in here
 * (constraintlayout-core's easing interpolators, material's corner-size clamp and default length
 * counter) name types that the pinned constraintlayout 1.1.3 and material 1.2.1 do not have, and
 * nothing in the app uses them, so they are left out.
 */
public final class LetterIndexListener implements FastIndexView.OnLetterUpdateListener {

    /**
     * Fixed at construction; the letter callback ignores it.
     */
    public final int mode;

    /**
     * Any int is accepted; values outside 1 to 7 are not rejected.
     */
    public LetterIndexListener(int mode) {
        this.mode = mode;
    }

    @Override
    public void onLetterUpdated(String fastIndex) {
        // Only logs the letter; nothing else happens on a letter update.
        CommonUtils.logInfo("fastIndex="+fastIndex);
    }
}
