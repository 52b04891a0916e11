/*
 * A deferred action that starts the tracker's streaming analytics from the captured position and
 * then reports buffer start. The position is fixed at construction, while the analytics instance
 * is looked up from the configuration on each invoke.
 */
package com.solrotix.analytics.tracker.comscore.video;

import com.comscore.streaming.StreamingAnalytics;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StartFromPositionBufferStartAction implements Function0<Unit> {
    public final long positionMillis;
    public final ComscoreVideoTracker tracker;

    public StartFromPositionBufferStartAction(ComscoreVideoTracker videoTracker, long j) {
        this.tracker = videoTracker;
        this.positionMillis = j;
    }

    @Override
    public final Unit invoke() {
        ComscoreVideoTracker videoTracker;
        videoTracker = this.tracker;
        StreamingAnalytics analytics;
        analytics = videoTracker.configuration.streamingAnalytics;
        // If no analytics instance is configured, the position is not sent.
        if (analytics != null) {
            analytics.startFromPosition(this.positionMillis);
        }
        StreamingAnalytics analytics2;
        // The field is read again instead of reused, so if it was cleared after the first call the
        // buffer-start notification is skipped.
        analytics2 = videoTracker.configuration.streamingAnalytics;
        if (analytics2 != null) {
            analytics2.notifyBufferStart();
        }
        return Unit.INSTANCE;
    }
}
