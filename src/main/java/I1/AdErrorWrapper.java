package I1;

import com.qq.e.comm.util.AdError;

/**
 * Carries a GDT error to the mediation caller.
 */
public final class AdErrorWrapper {
    public final AdError adError;

    public AdErrorWrapper(AdError adError) {
        this.adError = adError;
    }
}
