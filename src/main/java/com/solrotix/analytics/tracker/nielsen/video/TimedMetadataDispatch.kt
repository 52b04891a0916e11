/*
 * Reacts to a timed-metadata event according to the tracker's current player state and the
 * tracking type from the dependencies. Only a matching state passes the event text on to the
 * tracker's session; nothing is sent otherwise.
 */
package com.solrotix.analytics.tracker.nielsen.video

import com.solrotix.analytics.event.video.VideoEvent
import com.solrotix.analytics.tracker.nielsen.video.configuration.TrackingEvent
import com.solrotix.analytics.tracker.nielsen.video.model.NielsenTrackingType
import com.solrotix.analytics.tracker.nielsen.video.model.PlayerState
import com.solrotix.analytics.tracker.nielsen.video.util.Dependencies

class TimedMetadataDispatch(
    private val tracker: NielsenVideoTracker,
    private val event: VideoEvent.VideoTimedMetadata
) : (Dependencies) -> Unit {

    override fun invoke(deps: Dependencies) {
        val trackingType = deps.nielsenTrackingType
        val current = event
        tracker.logTag()
        val ps = tracker.playerState
        when {
            // In the INITIALIZED state the event is only logged and never forwarded, whatever the
            // tracking type.
            ps.state == PlayerState.INITIALIZED ->
                tracker.logTag()
            // ID3 tags are only forwarded for DTVR while playing
            trackingType == NielsenTrackingType.DTVR && ps.state == PlayerState.PLAYING -> {
                tracker.logTag()
                // The raw event text is wrapped unchanged in an Id3Event. Any state other than
                // INITIALIZED or PLAYING, or a non-DTVR type, falls through the when with no
                // action.
                tracker.sessionInfo.handleEvent(TrackingEvent.Id3Event(current.text))
            }
        }
    }
}
