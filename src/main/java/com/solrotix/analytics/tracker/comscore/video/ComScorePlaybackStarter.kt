/*
 * Starts live-airing tracking by choosing the streaming-analytics instance that the tracker's
 * configurator uses. If the event's key matches a pooled instance, that instance becomes current
 * and is removed from the pool, and this path sends no metadata and attaches no listener.
 * Otherwise the configurator binds an instance and sends airing metadata. The publisher data
 * arrives only when the starter is invoked as a two-argument function.
 */
package com.solrotix.analytics.tracker.comscore.video

import com.solrotix.analytics.app.publisher.ComscoreConfigPublisherData
import com.solrotix.analytics.app.publisher.PlaybackPublisherData
import com.solrotix.analytics.event.core.AnalyticsEventData
import com.solrotix.analytics.event.video.VideoEvent
import com.solrotix.logging.makeLogTag
import kotlin.Unit

class ComScorePlaybackStarter(
        private val tracker: ComscoreVideoTracker,
        private val videoEvent: AnalyticsEventData
    ) : (ComscoreConfigPublisherData, PlaybackPublisherData) -> Unit {


    override fun invoke(
        comscoreConfigPublisherData: ComscoreConfigPublisherData,
        playbackPublisherData: PlaybackPublisherData
    ) {
        tracker.makeLogTag()

        val configuration = tracker.configuration
        tracker.makeLogTag()
        val airing = (videoEvent as VideoEvent).metadata
        // contentId wins over airingId; for example, a null contentId with airingId "A1" gives the
        // key "A1".
        val key = airing.contentId ?: airing.airingId ?: ""

        if (key.isNotEmpty()) {
            val pooled = configuration.analyticsPool[key]
            if (pooled != null) {
                configuration.streamingAnalytics = pooled
                configuration.currentId = key

                configuration.analyticsPool.remove(key)
            } else {
                configuration.sendAiringMetadata(
                    comscoreConfigPublisherData,
                    playbackPublisherData,
                    videoEvent.metadata
                )
            }
        } else {
            configuration.sendAiringMetadata(
                comscoreConfigPublisherData,
                playbackPublisherData,
                videoEvent.metadata
            )
        }

    }
}
