/*
 * Feeds timeline progress events into a shared flow without ever suspending the producer.
 */
package com.evtetec.dmp.internal.programboundary

import com.evtetec.dmp.PlaybackSessionEvent
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Hands each [PlaybackSessionEvent.TimelineProgressEvent] to [relay]
 * through the non-suspending `tryEmit`.
 */
internal class TimelineProgressCollector(
    private val relay: MutableSharedFlow<PlaybackSessionEvent.TimelineProgressEvent>,
) : FlowCollector<PlaybackSessionEvent.TimelineProgressEvent> {
    override suspend fun emit(value: PlaybackSessionEvent.TimelineProgressEvent) {
        // If the relay's buffer is full under the SUSPEND overflow policy, tryEmit returns false
        // and the event is not delivered; that result is ignored here.
        relay.tryEmit(value)
    }
}
