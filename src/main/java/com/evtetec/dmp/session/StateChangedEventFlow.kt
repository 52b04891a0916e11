/*
 * Adapts an untyped upstream flow into a typed state-change flow; each collect call filters
 * upstream values through a fresh type-checking collector.
 */
package com.evtetec.dmp.session

import com.evtetec.dmp.PlaybackSessionEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class StateChangedEventFlow(private val upstream: Flow<Any?>) :
    Flow<PlaybackSessionEvent.PlaybackSessionStateChangedEvent> {
    override suspend fun collect(collector: FlowCollector<PlaybackSessionEvent.PlaybackSessionStateChangedEvent>) =
        upstream.collect(StateChangedEventCollector(collector))
}
