/*
 * Ignores the incoming string and streams a fresh playhead loop for the fixed event into the
 * collector, returning only when that loop stops; its shape fits a transformLatest block.
 */
package com.solrotix.analytics.tracker.adobe3.video

import com.solrotix.analytics.event.video.VideoLoadData
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

class TrackLoadFlatMapLatest(
    private val event: VideoLoadData,
    private val tracker: Adobe3HeartbeatTracker,
) : suspend (FlowCollector<VideoLoadData>, String) -> Unit {
    override suspend fun invoke(collector: FlowCollector<VideoLoadData>, value: String) {
        collector.emitAll(flow { PlayheadUpdateLoop(tracker, event).run(this) })
    }
}
