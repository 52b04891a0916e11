/*
 * Builds the AnalyticsBroker from injected coroutine pieces and passes the given sinks and
 * publishers straight through.
 */
package com.solrotix.disney.media.player.analytics.providers

import com.solrotix.analytics.broker.AnalyticsBroker
import com.solrotix.analytics.core.TrackingSink
import com.solrotix.analytics.core.publisher.Publisher
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope

class DefaultAnalyticsBrokerProvider @Inject constructor(private val dispatcher: CoroutineDispatcher, private val scope: CoroutineScope) : AnalyticsBrokerProvider {

    override fun createBroker(analyticsTrackers: Set<TrackingSink>, analyticsDataPublishers: Set<Publisher>): AnalyticsBroker {
        // Each call makes a new broker, and every broker shares the same injected scope and
        // dispatcher.
        return AnalyticsBroker(analyticsTrackers, analyticsDataPublishers, scope, dispatcher)
    }
}
