/*
 * Re-emits the same load event about once a second while QoE stays enabled; the flag is checked
 * before each emit, so a disabled flag emits nothing.
 */
package com.solrotix.analytics.tracker.adobe3.video

import com.solrotix.analytics.event.video.VideoLoadData
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

class PlayheadUpdateLoop(
    private val tracker: Adobe3HeartbeatTracker,
    private val event: VideoLoadData,
) {

    suspend fun run(collector: FlowCollector<VideoLoadData>) {
        while (tracker.qoeEnabled.get()) {
            collector.emit(event)
            delay(1000)
        }
    }
}
