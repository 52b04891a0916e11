/*
 * Keeps one playback session at a time together with the job that relays its events. assignSession
 * stops a still-active previous collector before storing the new session. It then launches
 * collection of the session's events into onEvent in the given scope and publishes the session to
 * the state holder.
 */
package com.solrotix.disney.media.player.viewmodel

import com.evtetec.dmp.PlaybackSessionEvent
import com.solrotix.media.init.PlaybackFlowListener
import com.solrotix.media.init.PlaybackSessionControl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.launch

class SessionManager(
    private val stateHolder: MediaPlayerViewModel,
    private val playbackFlowTracker: PlaybackFlowListener
) {
    var sessionJob: Job? = null
    var currentSession: PlaybackSessionControl? = null

    suspend fun assignSession(
        session: PlaybackSessionControl,
        target: String,
        coroutineScope: CoroutineScope,
        onEvent: (PlaybackSessionEvent) -> Unit
    ) {

        sessionJob?.let { previous ->
            if (previous.isActive) {
                playbackFlowTracker.onStreamUrl(session.playbackSessionId)
                // Joining makes sure the old collector has stopped before currentSession and
                // sessionJob are replaced.
                previous.cancelAndJoin()
            }
        }

        currentSession = session
        sessionJob = coroutineScope.launch {
            session.events().collect { sessionEvent ->
                onEvent.invoke(sessionEvent)
            }
        }

        "HSV" == target
        stateHolder.errorState.value = session
        "HSV" == target
    }
}
