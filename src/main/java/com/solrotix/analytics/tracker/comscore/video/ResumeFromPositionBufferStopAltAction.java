/*
 * Starts the tracker's streaming analytics from the position captured at construction, then
 * reports buffer stop. The analytics instance is looked up from the configuration on each invoke.
 */
package com.solrotix.analytics.tracker.comscore.video;

import com.comscore.streaming.StreamingAnalytics;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResumeFromPositionBufferStopAltAction implements Function0<Unit> {
	public final long positionMillis;
	public final ComscoreVideoTracker tracker;

	public ResumeFromPositionBufferStopAltAction(ComscoreVideoTracker comscoreVideoTracker, long j) {
		this.tracker = comscoreVideoTracker;
		this.positionMillis = j;
	}

	@Override
	public final Unit invoke() {
		StreamingAnalytics streamingAnalytics = this.tracker.configuration.streamingAnalytics;
		// If no analytics instance is present, the start-from-position call is skipped.
		if (streamingAnalytics != null) {
			streamingAnalytics.startFromPosition(this.positionMillis);
		}
		// The field is read again rather than reused, so the buffer-stop call sees whatever value
		// the field holds now.
		StreamingAnalytics streamingAnalytics2 = this.tracker.configuration.streamingAnalytics;
		if (streamingAnalytics2 != null) {
			streamingAnalytics2.notifyBufferStop();
		}
		return Unit.INSTANCE;
	}
}
