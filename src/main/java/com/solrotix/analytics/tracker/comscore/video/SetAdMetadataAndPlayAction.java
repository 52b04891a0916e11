/*
 * A deferred action that sets the captured advertisement metadata on the tracker's streaming
 * analytics and then reports play. The metadata is applied before play is reported, and the
 * analytics instance is looked up on every invoke.
 */
package com.solrotix.analytics.tracker.comscore.video;

import com.comscore.streaming.AdvertisementMetadata;
import com.comscore.streaming.StreamingAnalytics;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SetAdMetadataAndPlayAction implements Function0<Unit> {
	public final AdvertisementMetadata metadata;
	public final ComscoreVideoTracker tracker;

	public SetAdMetadataAndPlayAction(ComscoreVideoTracker comscoreVideoTracker, AdvertisementMetadata advertisementMetadata) {
		this.tracker = comscoreVideoTracker;
		this.metadata = advertisementMetadata;
	}

	@Override
	public final Unit invoke() {
		StreamingAnalytics streamingAnalytics = this.tracker.configuration.streamingAnalytics;
		// With no analytics instance configured, the metadata is skipped.
		if (streamingAnalytics != null) {
			streamingAnalytics.setMetadata(this.metadata);
		}
		StreamingAnalytics streamingAnalytics2 = this.tracker.configuration.streamingAnalytics;
		// The field is read again, so play is reported only if an instance is still set after the
		// metadata step.
		if (streamingAnalytics2 != null) {
			streamingAnalytics2.notifyPlay();
		}
		return Unit.INSTANCE;
	}
}
