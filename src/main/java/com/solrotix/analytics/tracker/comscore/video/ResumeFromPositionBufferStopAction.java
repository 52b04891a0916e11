/*
 * A deferred action that sends the tracker's streaming analytics two calls in order: start from
 * the captured position, then buffer stop. The position is fixed when the action is built, while
 * the analytics instance is looked up on every invoke.
 */
package com.solrotix.analytics.tracker.comscore.video;

import com.comscore.streaming.StreamingAnalytics;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResumeFromPositionBufferStopAction implements Function0<Unit> {
    public final long positionMillis;
    public final ComscoreVideoTracker tracker;

    public ResumeFromPositionBufferStopAction(ComscoreVideoTracker videoTracker, long j) {
        this.tracker = videoTracker;
        this.positionMillis = j;
    }

    @Override
    public final Unit invoke() {
        ComscoreVideoTracker videoTracker;
        videoTracker = this.tracker;
        StreamingAnalytics analytics;
        analytics = videoTracker.configuration.streamingAnalytics;
        // If no analytics instance is configured, the position step is skipped and nothing is
        // reported.
        if (analytics != null) {
            analytics.startFromPosition(this.positionMillis);
        }
        StreamingAnalytics analytics2;
        // The field is read again, so if it was cleared after the first call the buffer-stop
        // notification is skipped.
        analytics2 = videoTracker.configuration.streamingAnalytics;
        if (analytics2 != null) {
            analytics2.notifyBufferStop();
        }
        return Unit.INSTANCE;
    }
}
