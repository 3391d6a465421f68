package q0;

/**
 * A keyframe of the Lottie copy; constant when it has no interpolator.
 */
public class Keyframe {
    public Object interpolator;

    public boolean isConstant() {
        return interpolator == null;
    }
}
