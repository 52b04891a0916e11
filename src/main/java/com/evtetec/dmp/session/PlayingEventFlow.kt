/*
 * Turns an upstream flow of state-change events into one that yields only Playing events.
 */
package com.evtetec.dmp.session

import com.evtetec.dmp.PlaybackSessionEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class PlayingEventFlow(
    private val upstream: Flow<PlaybackSessionEvent.PlaybackSessionStateChangedEvent>
) : Flow<PlaybackSessionEvent.PlaybackSessionStateChangedEvent> {
    override suspend fun collect(collector: FlowCollector<PlaybackSessionEvent.PlaybackSessionStateChangedEvent>) {
        // Each collect call wraps its own collector and collects upstream again.
        val playingCollector = PlayingEventCollector(collector)
        upstream.collect(playingCollector)
    }
}
