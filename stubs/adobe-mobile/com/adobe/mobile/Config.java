// Stand-in for com.adobe.mobile.Config (the older Adobe Mobile SDK, not served): the SDK's settings and lifecycle
// collection. No Adobe service is bundled, so nothing is collected or sent: each call is written to the device log.
package com.adobe.mobile;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import java.util.Map;

public final class Config {

    static final String TAG = "AdobeMobile";

    private static volatile boolean debugLogging;

    private Config() {
    }

    public static void setContext(Context context) {
        Log.d(TAG, "setContext " + context.getPackageName());
    }

    public static void setDebugLogging(Boolean debug) {
        debugLogging = Boolean.TRUE.equals(debug);
    }

    public static void setUserIdentifier(String identifier) {
        if (debugLogging) {
            Log.d(TAG, "setUserIdentifier " + identifier);
        }
    }

    public static void collectLifecycleData(Activity activity, Map<String, Object> contextData) {
        if (debugLogging) {
            Log.d(TAG, "collectLifecycleData " + activity.getClass().getSimpleName() + " " + contextData);
        }
    }

    public static void pauseCollectingLifecycleData() {
        if (debugLogging) {
            Log.d(TAG, "pauseCollectingLifecycleData");
        }
    }

    static boolean isDebugLogging() {
        return debugLogging;
    }
}
