/*
 * Declares a session summary with one Time Spent timer and its start and stop calls.
 */
package com.solrotix.fantasy.analytics.summary;

import com.solrotix.analytics.TrackingSummary;

public interface SessionTrackingSummary extends TrackingSummary {
    String TAG = "session_summary";

    String TIMER_TIME_SPENT = "Time Spent";

    void startTimeSpentTimer();

    void stopTimeSpentTimer();
}
