/*
 * FileProvider subclass whose creation hook passes an Application to AppUtils.init. That
 * Application comes from the provider's own context when there is one, otherwise from
 * AppUtils.getApplication, and onCreate then reports success with true.
 */
package com.veldevia.sustream.utils;

import app.permission.AppUtils;

import android.app.Application;
import android.content.Context;

import androidx.core.content.FileProvider;

public final class Utils$FileProvider4UtilCode extends FileProvider {
    @Override
    public final boolean onCreate() {
        Context context = getContext();
        Application app = (context == null)
                ? AppUtils.getApplication()
                : (Application) context.getApplicationContext();
        AppUtils.init(app);
        return true;
    }
}
