/*
 * Narrows an untyped stream to state-change events, forwarding each match to the wrapped collector
 * and silently dropping nulls and every other type.
 */
package com.evtetec.dmp.session

import com.evtetec.dmp.PlaybackSessionEvent
import kotlinx.coroutines.flow.FlowCollector

internal class SessionEventCollector(
    private val downstream: FlowCollector<PlaybackSessionEvent.PlaybackSessionStateChangedEvent>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (value is PlaybackSessionEvent.PlaybackSessionStateChangedEvent) {
            downstream.emit(value)
        }
    }
}
