/*
 * A deferred action that applies captured content metadata to the configurator's streaming
 * analytics. The analytics field is read at invoke, so once DetachListenerAction has cleared it,
 * this action does nothing.
 */
package com.solrotix.analytics.tracker.comscore.video.configuration;

import com.comscore.streaming.ContentMetadata;
import com.comscore.streaming.StreamingAnalytics;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ApplyContentMetadataAction implements Function0<Unit> {
	public final ContentMetadata metadata;
	public final ComscoreConfigurator configurator;

	public ApplyContentMetadataAction(ComscoreConfigurator comScoreConfigurator, ContentMetadata contentMetadata) {
		this.configurator = comScoreConfigurator;
		this.metadata = contentMetadata;
	}

	@Override
	public final Unit invoke() {
		StreamingAnalytics streamingAnalytics = this.configurator.streamingAnalytics;
		// A null analytics instance drops the metadata, and Unit is still returned.
		if (streamingAnalytics != null) {
			streamingAnalytics.setMetadata(this.metadata);
		}
		return Unit.INSTANCE;
	}
}
