/*
 * Closes a Nielsen break with the dependencies it is given, then sends an event built from default
 * fields and midroll ad metadata. Unlike the airing-based dispatchers, it passes false for both
 * sendSdkEvents and reportPlayBreakOnVideoStart.
 */
package com.solrotix.analytics.tracker.nielsen.video

import com.solrotix.analytics.tracker.nielsen.video.configuration.DefaultAdMetadata
import com.solrotix.analytics.tracker.nielsen.video.events.NielsenBreakEvents
import com.solrotix.analytics.tracker.nielsen.video.events.NielsenEventSender
import com.solrotix.analytics.tracker.nielsen.video.formatter.NielsenFieldFormatter
import com.solrotix.analytics.tracker.nielsen.video.util.Dependencies

class BreakEndDispatch(
    private val tracker: NielsenVideoTracker
) : (Dependencies) -> Unit {

    override fun invoke(deps: Dependencies) {
        NielsenBreakEvents.onBreakEnd(tracker, deps.nielsenTrackingType)
        NielsenEventSender.send(
            tracker, sendSdkEvents = false, reportPlayBreakOnVideoStart = false, deps.nielsenTrackingType, deps.channelInfo,
            NielsenFieldFormatter.buildDefaultFields(deps.metadata), DefaultAdMetadata.midrollMetadata, deps.playbackPublisher
        )
    }
}
