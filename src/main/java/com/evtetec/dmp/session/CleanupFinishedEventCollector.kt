/*
 * Passes on only values that are PlaybackSessionEvent.CleanupFinishedEvent to the downstream
 * collector and silently drops every other value.
 */
package com.evtetec.dmp.session

import com.evtetec.dmp.PlaybackSessionEvent
import kotlinx.coroutines.flow.FlowCollector

internal class CleanupFinishedEventCollector<T> (
    private val downstream : FlowCollector<Any?>
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        if (value is PlaybackSessionEvent.CleanupFinishedEvent) {
            return downstream.emit(value)
        }
    }

}
