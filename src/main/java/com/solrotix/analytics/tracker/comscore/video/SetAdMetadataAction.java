/*
 * A deferred action that, when invoked, applies a captured advertisement metadata object to the
 * tracker's streaming analytics, which is read from the configuration at call time.
 */
package com.solrotix.analytics.tracker.comscore.video;

import com.comscore.streaming.AdvertisementMetadata;
import com.comscore.streaming.StreamingAnalytics;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SetAdMetadataAction implements Function0<Unit> {
	public final AdvertisementMetadata metadata;
	public final ComscoreVideoTracker tracker;

	public SetAdMetadataAction(ComscoreVideoTracker comscoreVideoTracker, AdvertisementMetadata advertisementMetadata) {
		this.tracker = comscoreVideoTracker;
		this.metadata = advertisementMetadata;
	}

	@Override
	public final Unit invoke() {
		StreamingAnalytics streamingAnalytics = this.tracker.configuration.streamingAnalytics;
		// If the configuration holds no analytics instance, the metadata is not applied and Unit
		// is still returned.
		if (streamingAnalytics != null) {
			streamingAnalytics.setMetadata(this.metadata);
		}
		return Unit.INSTANCE;
	}
}
