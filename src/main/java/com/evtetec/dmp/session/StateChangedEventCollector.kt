/*
 * Lets only state-change events through from an untyped stream, passing each one unchanged
 * downstream and ignoring null or any other value.
 */
package com.evtetec.dmp.session

import com.evtetec.dmp.PlaybackSessionEvent
import kotlinx.coroutines.flow.FlowCollector

internal class StateChangedEventCollector(
    private val downstream: FlowCollector<PlaybackSessionEvent.PlaybackSessionStateChangedEvent>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (value is PlaybackSessionEvent.PlaybackSessionStateChangedEvent) {
            downstream.emit(value)
        }
    }
}
