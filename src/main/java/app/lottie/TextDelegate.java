/*
 * Provides replacement text by key, and subclasses can change how it does this.
 */
package app.lottie;

import com.bytedance.adsdk.lottie.LottieAnimationView;

import java.util.HashMap;

public class TextDelegate {
    public final LottieAnimationView animationView;
    public final HashMap textByKey = new HashMap();
    public final boolean enabled;

    public TextDelegate(LottieAnimationView lottieAnimationView) {
        this.enabled = true;
        this.animationView = lottieAnimationView;
    }

    /**
     * Returns the key unchanged; AnimationStartListener parses this return value as a delay in
     * seconds.
     */
    public String getText(String input) {
        return input;
    }
}
