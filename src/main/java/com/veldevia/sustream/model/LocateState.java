/*
 * Integer constants for three location states, grouped by a source-retention IntDef so annotated
 * int parameters are checked by lint at build time only. The numeric values carry no ordering, so
 * code should compare them for equality only.
 */
package com.veldevia.sustream.model;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class LocateState {

    public static final int LOCATING = 123;
    public static final int SUCCESS = 132;
    public static final int FAILURE = 321;

    @IntDef({LOCATING, SUCCESS, FAILURE})
    @Retention(RetentionPolicy.SOURCE)
    public @interface State {
    }
}
