/*
 * Forwards a video load to NielsenLoadEvents with the tracking type and channel info from the
 * dependencies. The fields are built from both the event's metadata and the dependencies'
 * metadata.
 */
package com.solrotix.analytics.tracker.nielsen.video

import com.solrotix.analytics.event.video.VideoEvent
import com.solrotix.analytics.tracker.nielsen.video.events.NielsenLoadEvents
import com.solrotix.analytics.tracker.nielsen.video.formatter.NielsenFieldFormatter
import com.solrotix.analytics.tracker.nielsen.video.util.Dependencies

class LoadDispatch(
    private val tracker: NielsenVideoTracker,
    private val event: VideoEvent.VideoLoad
) : (Dependencies) -> Unit {

    override fun invoke(deps: Dependencies) {
        tracker.logTag()
        val trackingType = deps.nielsenTrackingType
        val channelInfo = deps.channelInfo
        val metadata = deps.metadata
        NielsenLoadEvents.send(tracker, trackingType, NielsenFieldFormatter.buildAiringFields(tracker, event.metadata, metadata), channelInfo)
    }
}
