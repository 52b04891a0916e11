/*
 * Builds video-load parameters and keeps only non-empty values. PlayerName comes from the
 * publisher's app name for a watch player and from its player name otherwise; an empty choice
 * omits the key.
 */
package com.solrotix.analytics.tracker.adobe.formatter

import com.solrotix.analytics.app.publisher.VideoAnalyticsPublisherData
import com.solrotix.analytics.event.video.VideoLoadData

fun VideoLoadData.toVideoParams(
    publisherData: VideoAnalyticsPublisherData
): Map<String, String> =
    buildMap {
        putIfNotEmpty("adid", this@toVideoParams.advertisingId)
        putIfNotEmpty(
            "PlayerName",
            if (this@toVideoParams.isWatchPlayer) publisherData.analyticsAppName else publisherData.analyticsPlayerName
        )
        putIfNotEmpty("feedName", this@toVideoParams.feedName)
    }
