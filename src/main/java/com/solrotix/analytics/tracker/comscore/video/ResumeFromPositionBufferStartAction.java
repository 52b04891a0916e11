/*
 * A deferred action that sends the tracker's streaming analytics two calls in order: start from
 * the captured position, then buffer start. The position is fixed when the action is built, while
 * the analytics instance is looked up on every invoke.
 */
package com.solrotix.analytics.tracker.comscore.video;

import com.comscore.streaming.StreamingAnalytics;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResumeFromPositionBufferStartAction implements Function0<Unit> {
    public final long positionMillis;
    public final ComscoreVideoTracker tracker;

    public ResumeFromPositionBufferStartAction(ComscoreVideoTracker videoTracker, long j) {
        this.tracker = videoTracker;
        this.positionMillis = j;
    }

    @Override
    public final Unit invoke() {
        ComscoreVideoTracker videoTracker;
        videoTracker = this.tracker;
        StreamingAnalytics analytics;
        analytics = videoTracker.configuration.streamingAnalytics;
        // If no analytics instance is configured, the position is not reported.
        if (analytics != null) {
            analytics.startFromPosition(this.positionMillis);
        }
        StreamingAnalytics analytics2;
        // The field is read again rather than reused, so a value cleared to null after the first
        // call skips the buffer notification.
        analytics2 = videoTracker.configuration.streamingAnalytics;
        if (analytics2 != null) {
            analytics2.notifyBufferStart();
        }
        return Unit.INSTANCE;
    }
}
