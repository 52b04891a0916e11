/*
 * Times a session: the constructor registers only the Time Spent timer, and the two methods start
 * and stop it by that key.
 */
package com.solrotix.fantasy.analytics.summary;

import com.solrotix.analytics.TrackingSummaryImpl;

public class SessionTrackingSummaryImpl extends TrackingSummaryImpl implements SessionTrackingSummary {

    public SessionTrackingSummaryImpl(String toTrack) {
        super(toTrack, null);
        createTimer(new String[]{TIMER_TIME_SPENT});
    }

    @Override
    public void startTimeSpentTimer() {
        startTimer(TIMER_TIME_SPENT);
    }

    @Override
    public void stopTimeSpentTimer() {
        stopTimer(TIMER_TIME_SPENT);
    }
}
