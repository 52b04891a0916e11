/*
 * Reads the ExoPlayer VERSION constant by reflection. If the class or field is missing or cannot
 * be read, it logs the error and returns an empty string.
 */
package com.solrotix.watchespn.sdk;

import java.lang.reflect.Field;

import static com.solrotix.watchespn.sdk.LogUtils.LOGE;

class PlayerUtil {

    private static final String TAG = LogUtils.makeLogTag(PlayerUtil.class);

    static String getPlayerVersion() {
        try {
            Field field = Class.forName("com.google.android.exoplayer2.ExoPlayerLibraryInfo").getDeclaredField("VERSION");
            return (String) field.get(null);
        } catch (Exception e) {
            LOGE(TAG, "Error Getting Player Version", e);
        }
        return "";
    }
}
