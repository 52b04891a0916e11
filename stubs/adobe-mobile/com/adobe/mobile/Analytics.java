// Stand-in for com.adobe.mobile.Analytics (the older Adobe Mobile SDK, not served): page states and actions. No
// Adobe service is bundled, so nothing is sent: with debug logging on, each call is written to the device log.
package com.adobe.mobile;

import android.util.Log;

import java.util.Map;

public final class Analytics {

    private Analytics() {
    }

    public static void trackState(String state, Map<String, Object> contextData) {
        if (Config.isDebugLogging()) {
            Log.d(Config.TAG, "trackState " + state + " " + contextData);
        }
    }

    public static void trackAction(String action, Map<String, Object> contextData) {
        if (Config.isDebugLogging()) {
            Log.d(Config.TAG, "trackAction " + action + " " + contextData);
        }
    }
}
