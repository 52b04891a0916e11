/*
 * A deferred action that starts the tracker's streaming analytics from the captured position and
 * then reports play, with the position sent first. The analytics instance is read from the
 * configuration on each invoke, not at construction.
 */
package com.solrotix.analytics.tracker.comscore.video;

import com.comscore.streaming.StreamingAnalytics;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StartFromPositionPlayAction implements Function0<Unit> {
    public final long positionMillis;
    public final ComscoreVideoTracker tracker;

    public StartFromPositionPlayAction(ComscoreVideoTracker videoTracker, long j) {
        this.tracker = videoTracker;
        this.positionMillis = j;
    }

    @Override
    public final Unit invoke() {
        ComscoreVideoTracker videoTracker;
        videoTracker = this.tracker;
        StreamingAnalytics analytics;
        analytics = videoTracker.configuration.streamingAnalytics;
        // If no analytics instance is configured, the position step is skipped.
        if (analytics != null) {
            analytics.startFromPosition(this.positionMillis);
        }
        StreamingAnalytics analytics2;
        // The field is read again, so play is only reported if an instance is still set after the
        // first call.
        analytics2 = videoTracker.configuration.streamingAnalytics;
        if (analytics2 != null) {
            analytics2.notifyPlay();
        }
        return Unit.INSTANCE;
    }
}
