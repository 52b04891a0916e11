/*
 * Holds the analytics key used for the app's current section.
 */
package com.solrotix.fantasy.lm.analytics;

public class AbsAnalyticsConst {

    public static final String KEY_CURRENT_SECTION = "Current Section in App";
}
