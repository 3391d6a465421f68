package q0;

/**
 * A keyframe of the Lottie copy; constant when it has no interpolator.
 */
public class ItemChecker {
    public Object interpolator;

    public boolean isConstant() {
        return interpolator == null;
    }
}
