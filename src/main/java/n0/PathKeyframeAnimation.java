package n0;

import java.util.List;

/**
 * Keyframe animation along path keyframes.
 */
public class PathKeyframeAnimation extends KeyframeAnimation {
    public PathKeyframeAnimation(List keyframes) {
        super(keyframes);
    }
}
