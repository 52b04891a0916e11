/*
 * Holds a fixed video limit and a public static, mutable video counter.
 */
package com.solrotix.android.media.utils;

public class SiteSectionUtils {

    public static final int VIDEO_LIMIT = 2;

    public static int VIDEO_COUNT;
}
