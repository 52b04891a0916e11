// Stand-in for com.localytics.android.Localytics (the Localytics SDK, not served): sessions, screens, events and
// custom dimensions. No Localytics service is bundled, so nothing is sent and no in-app message is shown: it keeps
// the customer id and the custom dimensions, and writes sessions, screens and events to the device log.
package com.localytics.android;

import android.util.Log;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class Localytics {

    private static final String TAG = "Localytics";

    private static final Map<Integer, String> CUSTOM_DIMENSIONS = new ConcurrentHashMap<>();
    private static volatile String customerId;
    private static final Map<String, Object> OPTIONS = new ConcurrentHashMap<>();
    private static volatile boolean notificationsDisabled;

    private Localytics() {
    }

    /**
     * Keeps an SDK option (the app key, for one); a null value drops it.
     */
    public static void setOption(String key, Object value) {
        if (value == null) {
            OPTIONS.remove(key);
        } else {
            OPTIONS.put(key, value);
        }
    }

    /**
     * Whether Localytics push notifications are off; with no Localytics service none arrive either way.
     */
    public static void setNotificationsDisabled(boolean disabled) {
        notificationsDisabled = disabled;
        Log.d(TAG, "setNotificationsDisabled " + disabled);
    }

    public static void setCustomerId(String id) {
        customerId = id;
    }

    public static void setCustomDimension(int dimension, String value) {
        if (value == null) {
            CUSTOM_DIMENSIONS.remove(dimension);
        } else {
            CUSTOM_DIMENSIONS.put(dimension, value);
        }
    }

    public static void openSession() {
        Log.d(TAG, "openSession for " + customerId + " with " + CUSTOM_DIMENSIONS);
    }

    public static void closeSession() {
        Log.d(TAG, "closeSession");
    }

    public static void upload() {
        Log.d(TAG, "upload: no Localytics service, nothing sent");
    }

    public static void tagScreen(String screen) {
        Log.d(TAG, "tagScreen " + screen);
    }

    public static void tagEvent(String event, Map<String, String> attributes, long customerValueIncrease) {
        Log.d(TAG, "tagEvent " + event + " " + attributes + " " + customerValueIncrease);
    }

    public static void triggerInAppMessage(String triggerName, Map<String, String> attributes) {
        Log.d(TAG, "triggerInAppMessage " + triggerName + ": no in-app message");
    }
}
