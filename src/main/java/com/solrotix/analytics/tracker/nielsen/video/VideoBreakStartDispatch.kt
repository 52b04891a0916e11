/*
 * Opens a Nielsen break, then sends an event with SDK events on and the airing's live flag as
 * reportPlayBreakOnVideoStart. The event carries airing fields and midroll ad metadata. The send
 * arguments match kind 0 of ActionDispatchFunction, but the break is started there instead of
 * ended.
 */
package com.solrotix.analytics.tracker.nielsen.video

import com.solrotix.analytics.event.video.VideoEvent
import com.solrotix.analytics.tracker.nielsen.video.configuration.DefaultAdMetadata
import com.solrotix.analytics.tracker.nielsen.video.events.NielsenBreakEvents
import com.solrotix.analytics.tracker.nielsen.video.events.NielsenEventSender
import com.solrotix.analytics.tracker.nielsen.video.formatter.NielsenFieldFormatter
import com.solrotix.analytics.tracker.nielsen.video.util.Dependencies

class VideoBreakStartDispatch(
    private val tracker: NielsenVideoTracker,
    private val event: VideoEvent.VideoBreakStart
) : (Dependencies) -> Unit {

    override fun invoke(deps: Dependencies) {
        val trackingType = deps.nielsenTrackingType
        // The break state is updated before the send, so the event goes out after the break has
        // started.
        NielsenBreakEvents.onBreakStart(tracker, trackingType)
        NielsenEventSender.send(
            tracker, sendSdkEvents = true, reportPlayBreakOnVideoStart = event.metadata.live,
            trackingType, deps.channelInfo, NielsenFieldFormatter.buildAiringFields(tracker, event.metadata, deps.metadata),
            DefaultAdMetadata.midrollMetadata, deps.playbackPublisher
        )
    }
}
