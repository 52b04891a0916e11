// Stand-in for New Relic's Android agent (com.newrelic.agent:android-agent, not served): tells
// foreground from background by counting the started activities that report to it, and writes each
// change to the log instead of reporting it.
package com.newrelic.agent.android.background;

import android.util.Log;

import java.util.concurrent.atomic.AtomicInteger;

public class ApplicationStateMonitor {
    private static final String TAG = "ApplicationStateMonitor";
    private static final ApplicationStateMonitor instance = new ApplicationStateMonitor();

    private final AtomicInteger startedActivities = new AtomicInteger();

    public static ApplicationStateMonitor getInstance() {
        return instance;
    }

    /** The first started activity brings the application to the foreground. */
    public void activityStarted() {
        if (startedActivities.incrementAndGet() == 1) {
            Log.d(TAG, "application foregrounded");
        }
    }

    /** The last stopped activity sends it to the background; a stop without a start counts nothing. */
    public void activityStopped() {
        int before = startedActivities.getAndUpdate(count -> Math.max(0, count - 1));
        if (before == 1) {
            Log.d(TAG, "application backgrounded");
        }
    }
}
