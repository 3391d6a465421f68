package app.ui.holder;

import android.text.Editable;

import androidx.constraintlayout.core.state.Interpolator;
import androidx.constraintlayout.core.state.Transition;

import com.google.android.material.carousel.MaskableFrameLayout;
import com.google.android.material.shape.CornerSize;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.google.android.material.textfield.TextInputLayout;
import com.veldevia.sustream.view.FastIndexView;

import app.permission.CommonUtils;

/**
 *
 * mode 决定 getInterpolation 使用哪一条插值曲线。
 *
 */
public final class FunctionDispatcher implements FastIndexView.OnLetterUpdateListener,
        Interpolator,
        ShapeAppearanceModel.CornerSizeUnaryOperator,
        TextInputLayout.LengthCounter {

    /**
     * Fixed at construction; only getInterpolation reads it, and the other callbacks ignore it.
     */
    public final int mode;

    /**
     * Any int is accepted; values outside 1 to 7 are not rejected.
     */
    public FunctionDispatcher(int mode) {
        this.mode = mode;
    }

    @Override
    public float getInterpolation(float input) {
        switch (mode) {
            case 1:
                return Transition.b(input);
            case 2:
                return Transition.a(input);
            case 3:
                return Transition.h(input);
            case 4:
                return Transition.f(input);
            case 5:
                return Transition.e(input);
            case 6:
                return Transition.c(input);
            case 7:
                return Transition.g(input);
        }
        // Any mode outside 1 to 7 falls back to the same curve as mode 1.
        return Transition.b(input);
    }

    @Override
    public void onLetterUpdated(String fastIndex) {
        // Only logs the letter; nothing else happens on a letter update.
        CommonUtils.logInfo("fastIndex="+fastIndex);
    }

    @Override
    public CornerSize apply(CornerSize size) {
        return MaskableFrameLayout.a(size);
    }

    @Override
    public int countLength(Editable e) {
        return TextInputLayout.a(e);
    }
}
