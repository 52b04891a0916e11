/*
 * Sends a Nielsen event when buffering stops. The event is built from the stop event's metadata
 * and the supplied dependencies. Both branches send the same arguments: SDK events on, the
 * airing's live flag as reportPlayBreakOnVideoStart, and midroll ad metadata. A heartbeat stop is
 * only sent while tracker.sessionActive is true.
 */
package com.solrotix.analytics.tracker.nielsen.video

import com.solrotix.analytics.event.video.VideoEvent
import com.solrotix.analytics.tracker.nielsen.video.configuration.DefaultAdMetadata
import com.solrotix.analytics.tracker.nielsen.video.events.NielsenEventSender
import com.solrotix.analytics.tracker.nielsen.video.formatter.NielsenFieldFormatter
import com.solrotix.analytics.tracker.nielsen.video.util.Dependencies

class BufferStopDispatch(
    private val tracker: NielsenVideoTracker,
    private val event: VideoEvent.VideoBufferStop
) : (Dependencies) -> Unit {

    override fun invoke(deps: Dependencies) {
        val trackingType = deps.nielsenTrackingType
        val channelInfo = deps.channelInfo
        // The fields are built before the branch, so buildAiringFields still runs even for a
        // heartbeat that is then dropped.
        val fields = NielsenFieldFormatter.buildAiringFields(tracker, event.metadata, deps.metadata)
        val pubData = deps.playbackPublisher
        val metadata = event.metadata

        tracker.logTag()

        if (event.isHeartbeat) {
            tracker.logTag()
            // Heartbeat buffer stops are only reported while a session is active
            if (tracker.sessionActive) {
                tracker.logTag()
                NielsenEventSender.send(tracker, sendSdkEvents = true, reportPlayBreakOnVideoStart = metadata.live, trackingType, channelInfo, fields, DefaultAdMetadata.midrollMetadata, pubData)
            }
        } else {
            // A stop that is not a heartbeat is sent whatever the session state.
            tracker.logTag()
            NielsenEventSender.send(tracker, sendSdkEvents = true, reportPlayBreakOnVideoStart = metadata.live, trackingType, channelInfo, fields, DefaultAdMetadata.midrollMetadata, pubData)
        }
    }
}
