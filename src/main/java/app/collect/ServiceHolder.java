/*
 * Builds a single `CoreServices` with a `DefaultServiceImpl` at class load and exposes it as
 * `instance`.
 */
package app.collect;

import android.text.TextUtils;

public abstract class ServiceHolder {
    public static final CoreServices instance;

    static {
        CoreServices services = new CoreServices();
        services.defaultService = new DefaultServiceImpl();
        // `isDigitsOnly` on this fixed text is false, so "HttpsDecisionUtil" is reported.
        Reporter.report(TextUtils.isDigitsOnly("HttpsDecisionUtil") ? "SPUtil" : "HttpsDecisionUtil");
        instance = services;
    }
}
