package n0;

import java.util.List;

/**
 * A keyframe animation of the Lottie copy over its list of keyframes.
 */
public class KeyframeAnimation {
    public final List keyframes;

    public KeyframeAnimation(List keyframes) {
        this.keyframes = keyframes;
    }
}
