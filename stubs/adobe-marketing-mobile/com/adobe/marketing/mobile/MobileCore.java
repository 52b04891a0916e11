// Stand-in for Adobe Experience Platform Mobile SDK (com.adobe.marketing.mobile, not served): the SDK's entry point.
// It keeps the application, the log level, the registered extensions and the configuration it is given, and writes the lifecycle, actions and
// states it is given to the log instead of sending them to Adobe, whatever the log level (which governs only its own debug lines).
package com.adobe.marketing.mobile;

import android.app.Application;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class MobileCore {

    private static final String TAG = "AdobeMobileCore";

    private static final List<Class<? extends Extension>> EXTENSIONS = new ArrayList<>();
    private static final Map<String, Object> CONFIGURATION = new HashMap<>();
    private static volatile Application application;
    private static volatile LoggingMode logLevel = LoggingMode.ERROR;

    private MobileCore() {
    }

    public static void setApplication(Application app) {
        application = app;
    }

    public static void setLogLevel(LoggingMode mode) {
        logLevel = mode;
    }

    public static void registerExtensions(List<Class<? extends Extension>> extensions, AdobeCallback<?> completionCallback) {
        synchronized (EXTENSIONS) {
            for (Class<? extends Extension> extension : extensions) {
                if (!EXTENSIONS.contains(extension)) {
                    EXTENSIONS.add(extension);
                }
            }
        }
        log("Registered " + extensions.size() + " extensions for " + (application != null ? application.getPackageName() : "no application"));
        if (completionCallback != null) {
            completionCallback.call(null);
        }
    }

    public static void updateConfiguration(Map<String, Object> configMap) {
        if (configMap != null) {
            synchronized (CONFIGURATION) {
                CONFIGURATION.putAll(configMap);
            }
        }
        log("Configuration " + configMap);
    }

    public static void lifecycleStart(Map<String, String> additionalContextData) {
        Log.d(TAG, "Lifecycle start " + additionalContextData);
    }

    public static void lifecyclePause() {
        Log.d(TAG, "Lifecycle pause");
    }

    public static void trackAction(String action, Map<String, String> contextData) {
        Log.d(TAG, "Action " + action + " " + contextData);
    }

    public static void trackState(String state, Map<String, String> contextData) {
        Log.d(TAG, "State " + state + " " + contextData);
    }

    private static void log(String message) {
        if (logLevel == LoggingMode.DEBUG || logLevel == LoggingMode.VERBOSE) {
            Log.d(TAG, message);
        }
    }
}
