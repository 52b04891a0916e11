/*
 * Applies state-change events to the session's state, except that Prepared is held back for a DRM
 * payload until the session reports the challenge passed, and nothing changes once the session is
 * in Error or Released.
 */
package com.evtetec.dmp.session

import com.evtetec.dmp.PlaybackSessionEvent
import com.evtetec.dmp.PlaybackSessionState
import com.evtetec.dmp.internal.sdk.hasDrm
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import logcat.LogPriority
import logcat.logcat

internal class PlaybackStateCollector(
    private val session: MediaXPlaybackSession,
    private val scope: CoroutineScope
) : FlowCollector<PlaybackSessionEvent.PlaybackSessionStateChangedEvent> {
    override suspend fun emit(value: PlaybackSessionEvent.PlaybackSessionStateChangedEvent) {
        val payload = session.transformation?.payload
        // DRM content keeps its current state until the DRM challenge has passed.
        if (value.newState == PlaybackSessionState.Prepared && payload !== null && payload.hasDrm() && !session.passedDrmChallenge) {
            scope.logcat(LogPriority.DEBUG) { "${session.playbackSessionId} waiting for DRM challenge to be fetched before emitting Prepared state" }
        } else if (session.state != PlaybackSessionState.Error && session.state != PlaybackSessionState.Released) {
            scope.logcat(LogPriority.DEBUG) {
                "${session.playbackSessionId} playback session state changed: ${session.state} -> ${value.newState}, error: ${value.error}"
            }
            // The event's error is only logged, never stored.
            session.state = value.newState
        }
    }

}
