package com.solrotix.analytics;

import android.content.Context;
import android.content.res.Configuration;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

class MediaAnalyticsUtils {

    private static final String CHAR_SPACE = " ";

    public static String getUserAgentString(Context context) {
        // Returns the JVM "http.agent" property; the context is not used.
        return System.getProperty("http.agent");
    }

    public static String getCurrentPlatform(Context context) {
        return isTablet(context) ? "AndroidTab" : "Android";
    }

    public static boolean isTablet(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // The shorter side is used so the answer does not change with orientation. With 1080x1920
        // pixels at density 3.0 that is 360dp, a phone; 600dp or more counts as a tablet.
        float widthDp = Math.min(metrics.widthPixels, metrics.heightPixels) / metrics.density;
        return widthDp >= 600;
    }

    public static String getCurrentOrientation(Context context) {
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE ?
                "Landscape" : "Portrait";
    }

    public static String getCurrentLanguage () {
        return Locale.getDefault().getDisplayLanguage();
    }

    public static String getCurrentDayOfWeek() {
        final Date current = new Date(System.currentTimeMillis());
        // Locale.US keeps the day name in English, such as "Monday", whatever the device language.
        final SimpleDateFormat formatter = new SimpleDateFormat("EEEE", Locale.US);
        return formatter.format(current);
    }

    public static String getCarrierName(Context context) {
        final TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // Can be empty on devices without a mobile network.
        return manager.getNetworkOperatorName();
    }

    public static String getDeviceName() {
        return android.os.Build.MODEL;
    }

    public static String removeSpaces(String value) {
        if(!TextUtils.isEmpty(value)) {
            // Removes every whitespace character, tabs and newlines included; null and "" come
            // back unchanged.
            value = value.replaceAll("\\s", "");
        }
        return value;
    }

    /**
     * Makes sure that the context data keys do not contain spaces.
     * NOTE: It iterates through the map and replaces the keys which have spaces
     * with the same keys without spaces; entries with a null value are dropped.
     * @param contextData is map with the keys
     */
    public static void updateContextDataKeysWithoutSpace(Map<String, String> contextData) {
        if (contextData != null && !contextData.isEmpty()) {
            // Create a empty map to store the new user key without Spaces
            Map<String, String> newMap = new HashMap<>();
            Set<Map.Entry<String, String>> mapEntry = contextData.entrySet();

            Iterator<Map.Entry<String, String>> iter = mapEntry.iterator();
            while (iter.hasNext()) {
                Map.Entry<String, String> entry = iter.next();
                String key = entry.getKey();
                // We remove those keys which have space
                if (!TextUtils.isEmpty(key) && key.contains(CHAR_SPACE)) {
                    String value = entry.getValue();
                    if (value != null) {
                        newMap.put(key.replaceAll(CHAR_SPACE, ""), value);
                    }
                    // Removing through the iterator avoids ConcurrentModificationException; new
                    // keys are collected separately and added after the loop.
                    iter.remove();
                }
            }

            // Now just add the new keys without Spaces to the original data
            if (!newMap.isEmpty()) {
                // A stripped key that already exists, such as "a b" next to "ab", overwrites that
                // entry's value.
                contextData.putAll(newMap);
            }
        }
    }
}
