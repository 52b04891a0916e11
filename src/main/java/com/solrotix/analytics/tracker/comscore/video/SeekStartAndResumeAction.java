/*
 * A deferred action that reports a seek start to the tracker's streaming analytics and then
 * restarts from the captured position. The seek notification is sent before the position, and each
 * step is skipped when no analytics instance is configured at that moment.
 */
package com.solrotix.analytics.tracker.comscore.video;

import com.comscore.streaming.StreamingAnalytics;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SeekStartAndResumeAction implements Function0<Unit> {
    public final long positionMillis;
    public final ComscoreVideoTracker tracker;

    public SeekStartAndResumeAction(ComscoreVideoTracker videoTracker, long j) {
        this.tracker = videoTracker;
        this.positionMillis = j;
    }

    @Override
    public final Unit invoke() {
        ComscoreVideoTracker videoTracker;
        videoTracker = this.tracker;
        StreamingAnalytics analytics;
        analytics = videoTracker.configuration.streamingAnalytics;
        // Nothing is reported for the seek when the configuration holds no analytics instance.
        if (analytics != null) {
            analytics.notifySeekStart();
        }
        StreamingAnalytics analytics2;
        // The field is read again, so a value cleared after the seek call skips the restart from
        // the position.
        analytics2 = videoTracker.configuration.streamingAnalytics;
        if (analytics2 != null) {
            analytics2.startFromPosition(this.positionMillis);
        }
        return Unit.INSTANCE;
    }
}
