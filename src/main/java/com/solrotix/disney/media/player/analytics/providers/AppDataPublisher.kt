package com.solrotix.disney.media.player.analytics.providers

import com.solrotix.analytics.app.publisher.PlaybackPublisherData
import com.solrotix.analytics.core.publisher.Publisher
import com.solrotix.disney.media.player.analytics.PlayerAnalytics

/**
 * Every field is a lambda, so values are read from the player when the broker consumes the data,
 * not when publish is called.
 */
class AppDataPublisher(private val analyticsSource: PlayerAnalytics, private val publishers: AnalyticsPublisherProvider) : Publisher {
    override suspend fun publish() = PlaybackPublisherData(
        userId = { analyticsSource.getUserId() },
        nielsenVideoPosition = { analyticsSource.mediaTime ?: 0 },
        platformId = { analyticsSource.getSiteId() },
        section_name = { analyticsSource.analyticsPageName },
        deviceType = { analyticsSource.deviceType },
        isUserLoggedIn = { analyticsSource.userLoggedIn() },
        section_id = { analyticsSource.getAnalyticsSectionId { analyticsSource.userLoggedIn() } },
        network = { analyticsSource.isConnectionMobile },
        analyticsInfo = { analyticsSource.getAnalyticsInfo() },
        totalDuration = { analyticsSource.mediaDuration },
        s2s = analyticsSource::isAirPlayConnected,
        content_duration = { analyticsSource.mediaDuration },
        astroClientId = { analyticsSource.getClientId() },
        metadata = { analyticsSource.getAppMetadata() },
        astroClientCdCookie = { analyticsSource.getScalarCookie() },
        eventDetail = { analyticsSource.getEventDetailInfo() },
        astroUserId = { analyticsSource.userId }
    )
}
