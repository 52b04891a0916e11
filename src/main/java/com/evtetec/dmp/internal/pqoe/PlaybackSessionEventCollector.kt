/*
 * Forwards each playback session event that a flow delivers straight to the session manager, one
 * at a time.
 */
package com.evtetec.dmp.internal.pqoe

import com.evtetec.dmp.PlaybackSessionEvent
import kotlinx.coroutines.flow.FlowCollector

internal class PlaybackSessionEventCollector(private val sessionManager: PqoeSessionManager) :
    FlowCollector<PlaybackSessionEvent> {

    override suspend fun emit(value: PlaybackSessionEvent) {
        sessionManager.onPlaybackSessionEvent(value)
    }
}
