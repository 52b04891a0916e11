/*
 * Reports a seek start, then starts the tracker's streaming analytics from the position captured
 * at construction, with the seek sent first. The analytics instance is looked up on each invoke.
 */
package com.solrotix.analytics.tracker.comscore.video;

import com.comscore.streaming.StreamingAnalytics;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SeekStartThenResumeAction implements Function0<Unit> {
	public final long positionMillis;
	public final ComscoreVideoTracker tracker;

	public SeekStartThenResumeAction(ComscoreVideoTracker comscoreVideoTracker, long j) {
		this.tracker = comscoreVideoTracker;
		this.positionMillis = j;
	}

	@Override
	public final Unit invoke() {
		StreamingAnalytics streamingAnalytics = this.tracker.configuration.streamingAnalytics;
		// With no analytics instance, the seek notification is skipped.
		if (streamingAnalytics != null) {
			streamingAnalytics.notifySeekStart();
		}
		// The field is read again, so the position call only happens if an instance is still set.
		StreamingAnalytics streamingAnalytics2 = this.tracker.configuration.streamingAnalytics;
		if (streamingAnalytics2 != null) {
			streamingAnalytics2.startFromPosition(this.positionMillis);
		}
		return Unit.INSTANCE;
	}
}
