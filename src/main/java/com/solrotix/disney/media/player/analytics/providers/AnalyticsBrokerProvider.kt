/*
 * Declares a factory that builds one AnalyticsBroker from a set of tracking sinks and a set of
 * publishers.
 */
package com.solrotix.disney.media.player.analytics.providers

import com.solrotix.analytics.broker.AnalyticsBroker
import com.solrotix.analytics.core.TrackingSink
import com.solrotix.analytics.core.publisher.Publisher

interface AnalyticsBrokerProvider {
    fun createBroker(analyticsTrackers: Set<TrackingSink>, analyticsDataPublishers: Set<Publisher>) : AnalyticsBroker
}
