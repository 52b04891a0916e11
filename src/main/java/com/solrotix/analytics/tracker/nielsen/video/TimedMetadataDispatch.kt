package com.solrotix.analytics.tracker.nielsen.video

import com.solrotix.analytics.event.video.VideoEvent
import com.solrotix.analytics.tracker.nielsen.video.configuration.TrackingEvent
import com.solrotix.analytics.tracker.nielsen.video.model.NielsenTrackingType
import com.solrotix.analytics.tracker.nielsen.video.model.PlayerState
import com.solrotix.analytics.tracker.nielsen.video.util.FullDependencies
import com.solrotix.logging.LogTag

class TimedMetadataDispatch(
    private val tracker: NielsenVideoTracker,
    private val event: VideoEvent.VideoTimedMetadata
) : (FullDependencies) -> Unit {

    override fun invoke(deps: FullDependencies) {
        val trackingType = deps.nielsenTrackingType
        val current = event
        LogTag.tagOf(tracker)
        val ps = tracker.playerState
        when {
            // In the INITIALIZED state the tag is only logged and nothing is recorded.
            ps.state == PlayerState.INITIALIZED ->
                LogTag.tagOf(tracker)
            // ID3 tags are only forwarded for DTVR while playing
            trackingType == NielsenTrackingType.DTVR && ps.state == PlayerState.PLAYING -> {
                LogTag.tagOf(tracker)
                tracker.sessionInfo.record(TrackingEvent.Id3Event(current.metadataText))
            }
        }
    }
}
