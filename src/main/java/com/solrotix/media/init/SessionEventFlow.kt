/*
 * Each collection wraps the downstream collector in a filter and collects the upstream through it,
 * so filtering happens as values arrive and the flow stays cold.
 */
package com.solrotix.media.init

import com.evtetec.dmp.PlaybackSessionEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes on only the session state change events of the upstream flow.
 */
class SessionEventFlow(val upstream: Flow<Any>) : Flow<Any> {
    override suspend fun collect(collector: FlowCollector<Any>) {
        upstream.collect(SessionEventCollector(collector))
    }

    class SessionEventCollector(private val collector: FlowCollector<Any>) : FlowCollector<Any> {
        override suspend fun emit(value: Any) {
            // Any other value is dropped silently.
            if (value is PlaybackSessionEvent.PlaybackSessionStateChangedEvent) {
                collector.emit(value)
            }
        }
    }
}
