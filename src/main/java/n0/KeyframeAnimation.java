package n0;

import java.util.List;

/**
 * A keyframe animation of the Lottie copy over its list of keyframes.
 */
public class DataLoader {
    public final List keyframes;

    public DataLoader(List keyframes) {
        this.keyframes = keyframes;
    }
}
