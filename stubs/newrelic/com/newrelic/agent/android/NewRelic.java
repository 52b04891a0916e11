// Stand-in for New Relic's Android agent (com.newrelic.agent:android-agent, not served): the agent's entry point.
// It keeps the started state, the switched features and the session attributes, and writes the events,
// breadcrumbs and handled exceptions it is given to the log instead of sending them to New Relic.
package com.newrelic.agent.android;

import android.content.Context;
import android.util.Log;

import java.util.Collections;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Keeps the started flag, feature switches and attributes only in memory, and writes events,
 * breadcrumbs and handled exceptions to the log instead of sending them to New Relic's service as
 * the real agent does; each record call and setAttribute here returns true without any check.
 */
public final class NewRelic {

    private static final String TAG = "NewRelic";

    private static final Set<FeatureFlag> ENABLED_FEATURES =
            Collections.synchronizedSet(EnumSet.of(FeatureFlag.NetworkRequests, FeatureFlag.NetworkErrorRequests,
                    FeatureFlag.DistributedTracing));
    private static final Map<String, Object> ATTRIBUTES = Collections.synchronizedMap(new HashMap<String, Object>());
    private static volatile boolean started;

    private final String applicationToken;

    private NewRelic(String applicationToken) {
        this.applicationToken = applicationToken;
    }

    public static NewRelic withApplicationToken(String applicationToken) {
        return new NewRelic(applicationToken);
    }

    public void start(Context context) {
        if (!started) {
            started = true;
            Log.i(TAG, "Agent started for " + context.getPackageName() + " (token of " + applicationToken.length()
                    + " characters), features " + ENABLED_FEATURES);
        }
    }

    public static boolean isStarted() {
        return started;
    }

    public static void enableFeature(FeatureFlag featureFlag) {
        ENABLED_FEATURES.add(featureFlag);
    }

    public static void disableFeature(FeatureFlag featureFlag) {
        ENABLED_FEATURES.remove(featureFlag);
    }

    public static boolean setAttribute(String name, String value) {
        ATTRIBUTES.put(name, value);
        return true;
    }

    public static boolean recordCustomEvent(String eventType, Map<String, Object> attributes) {
        return recordCustomEvent(eventType, null, attributes);
    }

    public static boolean recordCustomEvent(String eventType, String eventName, Map<String, Object> attributes) {
        Log.d(TAG, "Event " + eventType + (eventName != null ? " " + eventName : "") + " " + attributes);
        return true;
    }

    public static boolean recordBreadcrumb(String name, Map<String, Object> attributes) {
        Log.d(TAG, "Breadcrumb " + name + " " + attributes);
        return true;
    }

    public static boolean recordHandledException(Throwable exception, Map<String, Object> attributes) {
        Log.w(TAG, "Handled exception " + attributes, exception);
        return true;
    }
}
