/*
 * Bit flags for classifying videos, where ALL equals RECENTLY_WATCHED | LIVE; the Type annotation
 * lets lint check int arguments against these four values at compile time.
 */
package com.solrotix.android.media.model;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Video classification flags
 */
public class WatchVideoClassification {

    public static final int UNDEFINED          = 0x0;
    public static final int RECENTLY_WATCHED   = 0x1;
    public static final int LIVE               = 0x2;
    public static final int ALL                = 0x3; // both RECENTLY_WATCHED and LIVE bits

    @IntDef({UNDEFINED, RECENTLY_WATCHED, LIVE, ALL})
    @Retention(RetentionPolicy.SOURCE)
    public @interface Type {}

}
