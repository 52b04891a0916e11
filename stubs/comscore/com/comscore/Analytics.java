// Stand-in for comScore's Analytics SDK (com.comscore:android-analytics, not served): the static entry point.
// It holds the configuration and the started/foreground state; it sends nothing.
package com.comscore;

import android.content.Context;
import android.util.Log;

public final class Analytics {

    private static final String TAG = "comScore";

    private static final Configuration CONFIGURATION = new Configuration();
    private static volatile boolean started;
    private static volatile boolean inForeground;

    private Analytics() {
    }

    public static Configuration getConfiguration() {
        return CONFIGURATION;
    }

    public static void start(Context context) {
        if (!started) {
            started = true;
            Log.d(TAG, "Started for " + context.getPackageName() + " with " + CONFIGURATION.getPublisherConfigurations());
        }
    }

    public static void notifyEnterForeground() {
        inForeground = true;
    }

    public static void notifyExitForeground() {
        inForeground = false;
    }

    /**
     * The hidden event is only written to the log here; comScore's SDK sends it to its servers.
     */
    public static void notifyHiddenEvent() {
        Log.d(TAG, "Hidden event (started " + started + ", in foreground " + inForeground + ") with "
                + CONFIGURATION.getPublisherConfigurations());
    }
}
