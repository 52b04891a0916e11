/*
 * Starts video-on-demand tracking. When the starter is invoked with the publisher data, it passes
 * the event's media info to the tracker's configurator, which binds an analytics instance and
 * sends VOD metadata.
 */
package com.solrotix.analytics.tracker.comscore.video

import com.solrotix.analytics.app.publisher.ComscoreConfigPublisherData
import com.solrotix.analytics.app.publisher.PlaybackPublisherData
import com.solrotix.analytics.event.core.AnalyticsEventData
import com.solrotix.analytics.event.video.VodVideoEvent
import com.solrotix.logging.makeLogTag
import kotlin.Unit

class ComScoreVodStarter(
        private val tracker: ComscoreVideoTracker,
        private val videoEvent: AnalyticsEventData
    ) : (ComscoreConfigPublisherData, PlaybackPublisherData) -> Unit {


    override fun invoke(
        comscoreConfigPublisherData: ComscoreConfigPublisherData,
        playbackPublisherData: PlaybackPublisherData
    ) {
        tracker.makeLogTag()

        // Unlike the live starter, this does not check for a pooled instance, so every call
        // rebinds and resends metadata.
        tracker.configuration.sendVodMetadata(
            comscoreConfigPublisherData,
            playbackPublisherData,
            (videoEvent as VodVideoEvent).mediaInfo
        )
    }
}
