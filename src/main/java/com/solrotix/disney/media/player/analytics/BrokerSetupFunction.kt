package com.solrotix.disney.media.player.analytics

import com.solrotix.analytics.core.publisher.Publisher
import com.solrotix.disney.media.player.analytics.providers.AppDataPublisher

/**
 * Used as a lazy initializer, so the data callback gets its handler reference when the publishers
 * are first needed. Returning a Set removes duplicate publisher instances.
 */
class BrokerSetupFunction(private val manager: PlaybackAnalyticsManager) :
    () -> Set<Publisher> {
    override fun invoke(): Set<Publisher> {
        // Set the session event handler reference: the data callback reads the session's
        // position, tracker and activity from it, so it must be attached before any publisher
        // runs.
        manager.analyticsDataCallback.setSessionEventHandler(manager.sessionEventHandler)

        val publisherProvider = manager.dataPublisherProvider

        return setOf(
            AppDataPublisher(manager.analyticsDataCallback, publisherProvider),
            publisherProvider.defaultPublisher,
            publisherProvider.comScorePublisher,
        )
    }
}
