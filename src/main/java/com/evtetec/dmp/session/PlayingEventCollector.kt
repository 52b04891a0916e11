/*
 * Passes on only the state-change events whose new state is Playing, forwarding each one unchanged
 * to the wrapped collector and dropping all other states.
 */
package com.evtetec.dmp.session

import com.evtetec.dmp.PlaybackSessionEvent
import com.evtetec.dmp.PlaybackSessionState
import kotlinx.coroutines.flow.FlowCollector

internal class PlayingEventCollector(
    private val downstream: FlowCollector<PlaybackSessionEvent.PlaybackSessionStateChangedEvent>
) : FlowCollector<PlaybackSessionEvent.PlaybackSessionStateChangedEvent> {
    override suspend fun emit(value: PlaybackSessionEvent.PlaybackSessionStateChangedEvent) {
        if (value.newState == PlaybackSessionState.Playing) {
            downstream.emit(value)
        }
    }
}
