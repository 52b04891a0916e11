package com.solrotix.analytics;

/**
 * Key strings. EDITION is lower-case unlike the others, so keys must match exactly.
 */
public class AnalyticsConstants {

    //Analytics custom constants
    public static final String APPNAME_PLATFORM = "AppNamePlatform";

    //Analytics preference constants
    public static final String ORIENTATION = "Orientation";
    public static final String EDITION = "edition";
}
