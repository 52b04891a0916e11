/*
 * Detaches the configurator's listener from the analytics instance captured at construction, then
 * clears the configurator's analytics field. After this runs, the metadata actions that read that
 * field skip their calls.
 */
package com.solrotix.analytics.tracker.comscore.video.configuration;

import com.comscore.streaming.StreamingAnalytics;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DetachListenerAction implements Function0<Unit> {
	public final StreamingAnalytics analytics;
	public final ComscoreConfigurator configurator;

	public DetachListenerAction(StreamingAnalytics streamingAnalytics, ComscoreConfigurator comScoreConfigurator) {
		this.analytics = streamingAnalytics;
		this.configurator = comScoreConfigurator;
	}

	@Override
	public final Unit invoke() {
		StreamingAnalytics streamingAnalytics = this.analytics;
		// The listener is removed from the captured instance rather than the configurator's field,
		// so the removal does not depend on what the field holds now.
		if (streamingAnalytics != null) {
			streamingAnalytics.removeListener(this.configurator.listener);
		}
		// The field is cleared even when the captured instance was null.
		this.configurator.streamingAnalytics = null;
		return Unit.INSTANCE;
	}
}
