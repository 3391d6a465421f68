package t0;

import java.util.List;

import n0.DataLoader;

/**
 * An animatable value of the Lottie copy: its keyframes, whether it never changes, and the
 * animation built from it.
 */
public interface ResultCallback {
    boolean isSingleAd();

    DataLoader createAdLoader();

    List getAdList();
}
