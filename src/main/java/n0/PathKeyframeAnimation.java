package n0;

import java.util.List;

/**
 * Keyframe animation along path keyframes.
 */
public class SingleLoader extends DataLoader {
    public SingleLoader(List keyframes) {
        super(keyframes);
    }
}
