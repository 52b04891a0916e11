/*
 * A deferred action that, when invoked, pushes a captured advertisement metadata object into the
 * tracker's streaming analytics. The analytics instance is read from the configuration at call
 * time, not at construction.
 */
package com.solrotix.analytics.tracker.comscore.video;

import com.comscore.streaming.AdvertisementMetadata;
import com.comscore.streaming.StreamingAnalytics;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ApplyAdMetadataAction implements Function0<Unit> {
	public final AdvertisementMetadata metadata;
	public final ComscoreVideoTracker tracker;

	public ApplyAdMetadataAction(ComscoreVideoTracker comscoreVideoTracker, AdvertisementMetadata advertisementMetadata) {
		this.tracker = comscoreVideoTracker;
		this.metadata = advertisementMetadata;
	}

	@Override
	public final Unit invoke() {
		StreamingAnalytics streamingAnalytics = this.tracker.configuration.streamingAnalytics;
		// With no analytics instance configured, the metadata is dropped and the call still
		// returns Unit.
		if (streamingAnalytics != null) {
			streamingAnalytics.setMetadata(this.metadata);
		}
		return Unit.INSTANCE;
	}
}
