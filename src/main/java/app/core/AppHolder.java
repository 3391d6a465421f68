/*
 * Holds process-wide static state and lazily builds one shared ia from appContext on the first
 * getInstance call.
 */
package app.core;

import app.base.TypedCallback;
import app.collect.MultiTypeHolder;

import android.content.Context;

import com.bytedance.dq.d.s.ia;

public abstract class AppHolder {
    public static long startTime;
    public static MultiTypeHolder config;
    public static Context appContext;
    public static final TypedCallback lock = new TypedCallback(1);
    /**
     * volatile lets the double-checked lock below publish a fully built instance to other threads;
     * appContext must be set before the first call.
     */
    public static volatile ia instance = null;

    public static ia getInstance() {
        if (instance == null) {
            synchronized (AppHolder.class) {
                if (instance == null) {
                    instance = new ia(AppHolder.appContext);
                }
            }
        }
        return instance;
    }
}
