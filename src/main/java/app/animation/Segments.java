package app.animation;

import java.util.List;

/**
 * A keyframe animation over the given keyframes.
 */
public final class Segments {
    public final List keyframes;

    public Segments(List keyframes) {
        this.keyframes = keyframes;
    }
}
