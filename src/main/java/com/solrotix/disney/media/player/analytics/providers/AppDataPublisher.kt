package com.solrotix.disney.media.player.analytics.providers

import com.solrotix.analytics.app.publisher.CurrentAppSectionSupplier
import com.solrotix.analytics.app.publisher.PlaybackPublisherData
import com.solrotix.analytics.app.publisher.PublisherStringSupplier
import com.solrotix.analytics.core.publisher.Publisher
import com.solrotix.disney.media.player.analytics.PlayerAnalytics

/**
 * Every field is a lambda, so values are read from the player when the broker consumes the data,
 * not when publish is called.
 */
class AppDataPublisher(val analyticsSource: PlayerAnalytics, val publishers: AnalyticsPublisherProvider) : Publisher {
    override suspend fun publish() = PlaybackPublisherData(
        closedCaptioningEnabled = { analyticsSource.sessionInfo?.isClosedCaptionActive == true },
        playLocation = { publishers.appCallback.playLocation.orEmpty() },
        tilePlacement = { publishers.appCallback.tilePlacement },
        screen = CurrentAppSectionSupplier(this),
        startType = { analyticsSource.sessionInfo?.startType },
        isChromecasting = { analyticsSource.sessionInfo?.isCastingActive == true },
        playerOrientation = { publishers.appCallback.playerOrientation },
        // This player shows no end card, so there are never seconds left on one.
        endCardSecondsRemaining = { null },
        videoType = PublisherStringSupplier(this),
        duration = { analyticsSource.duration ?: 0L },
        currentPosition = { analyticsSource.currentPosition },
        // Session values win over global ones on a shared key; null values are left out.
        customMetaData = {
            (publishers.appCallback.globalMetadata + analyticsSource.metadata)
                .mapNotNull { (key, value) -> value?.let { key to it } }
                .toMap()
        },
        playbackOption = { analyticsSource.sessionInfo?.playbackOption.orEmpty() },
        sourceApplication = { publishers.appCallback.referringApp.orEmpty() },
        resumed = { analyticsSource.sessionInfo?.wasAutoplaying == true },
        // The session reports no frame rate of its stream.
        videoFrameRate = { null },
        viewingMode = { publishers.appCallback.viewingMode },
    )
}
