package n0;

import java.util.List;

/**
 * Keyframe animation between point keyframes; kind tells which of its merged roles it plays.
 */
public class PointKeyframeAnimation extends KeyframeAnimation {
    public final int kind;

    public PointKeyframeAnimation(int kind, List keyframes) {
        super(keyframes);
        this.kind = kind;
    }
}
