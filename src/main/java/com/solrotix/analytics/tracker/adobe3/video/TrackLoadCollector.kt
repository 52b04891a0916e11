/*
 * Collects load events and turns each into a playhead update on the heartbeat tracker's media
 * tracker, which must already be created.
 */
package com.solrotix.analytics.tracker.adobe3.video

import com.solrotix.analytics.app.publisher.PlaybackPublisherData
import com.solrotix.analytics.event.video.VideoLoadData
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TrackLoadCollector(
    private val flow: Flow<VideoLoadData>,
    private val tracker: Adobe3HeartbeatTracker,
    private val publisher: PlaybackPublisherData?,
) {

    suspend fun run() {
        flow.collect(PlayheadCollector(tracker, publisher))
    }

    private class PlayheadCollector(
        private val tracker: Adobe3HeartbeatTracker,
        private val publisher: PlaybackPublisherData?,
    ) : FlowCollector<VideoLoadData> {

        override suspend fun emit(value: VideoLoadData) {
            // Live streams use seconds since UTC midnight: 90061000 ms gives 90061 % 86400 = 3661.
            // Otherwise the publisher position in milliseconds is truncated to seconds, so 1999 ms
            // gives 1, or 0 without a publisher.
            val seconds =
                if (value.isLiveStreaming) {
                    (System.currentTimeMillis() / 1000) % 86400
                } else {
                    val time = publisher?.currentPosition?.invoke() ?: 0L
                    TimeUnit.MILLISECONDS.toSeconds(time)
                }

            with(tracker) { trackerHolder.mediaTracker.updateCurrentPlayhead(seconds.toDouble()) }
        }
    }
}
