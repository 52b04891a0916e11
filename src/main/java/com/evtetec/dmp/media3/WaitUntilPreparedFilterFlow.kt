/*
 * Wraps an upstream event flow so that each collection sees only state-change events, filtered per
 * collector when collect is called.
 */
package com.evtetec.dmp.media3

import com.evtetec.dmp.PlaybackSessionEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class WaitUntilPreparedFilterFlow(private val upstream: Flow<PlaybackSessionEvent>) : Flow<PlaybackSessionEvent> {
    override suspend fun collect(collector: FlowCollector<PlaybackSessionEvent>) {
        upstream.collect(WaitUntilPreparedFilter(collector))
    }
}
