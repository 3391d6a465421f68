package t0;

import java.util.List;

import n0.KeyframeAnimation;

/**
 * An animatable value of the Lottie copy: its keyframes, whether it never changes, and the
 * animation built from it.
 */
public interface AnimatableValue {
    boolean isStatic();

    KeyframeAnimation createAnimation();

    List getKeyframes();
}
