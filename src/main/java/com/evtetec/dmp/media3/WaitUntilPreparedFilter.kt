/*
 * Adapts an event collector into one that accepts any type, forwarding matching values unchanged
 * and silently dropping the rest.
 */
package com.evtetec.dmp.media3

import com.evtetec.dmp.PlaybackSessionEvent
import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes on only [PlaybackSessionEvent.PlaybackSessionStateChangedEvent]s to the [downstream] collector.
 */
class WaitUntilPreparedFilter<T>(private val downstream: FlowCollector<PlaybackSessionEvent>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // The type check smart-casts value so that downstream can accept it.
        if (value is PlaybackSessionEvent.PlaybackSessionStateChangedEvent) {
            downstream.emit(value)
        }
    }
}
