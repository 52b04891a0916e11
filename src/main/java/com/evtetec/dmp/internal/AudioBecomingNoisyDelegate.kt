/*
 * Pauses the playback session when the system reports that audio output is becoming noisy.
 * Construction starts a coroutine in the given scope that keeps only AudioBecomingNoisyEvent from
 * the service event flow and passes each one to onAudioBecomingNoisyEvent. That method reads the
 * pause setting from the provider each time it runs, not once at construction.
 */
package com.evtetec.dmp.internal

import com.evtetec.dmp.PlaybackServiceEvent
import com.evtetec.dmp.PlaybackSession
import com.jalnovo.sdk.pqoe.models.PlaybackPausedCause
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.launch
import logcat.logcat

internal class AudioBecomingNoisyDelegate(
    private val playbackSessionId: String,
    private val playbackSession: PlaybackSession,
    private val pauseWhenAudioBecomingNoisyProvider: Provider<Boolean>,
    scope: CoroutineScope,
    playbackServiceEvents: Flow<PlaybackServiceEvent>,
) : PlaybackSessionDelegate {

    init {
        scope.launch {
            playbackServiceEvents.filterIsInstance<PlaybackServiceEvent.AudioBecomingNoisyEvent>().collect {
                onAudioBecomingNoisyEvent()
            }
        }
    }

    internal fun onAudioBecomingNoisyEvent() {
        // The setting is read per event, so a changed preference applies to the next event. A
        // muted session is left playing because it produces no sound.
        if (!pauseWhenAudioBecomingNoisyProvider.get() || playbackSession.audioControl.muted) {
            return
        }

        logcat { "[$playbackSessionId] Audio becoming noisy, pausing playback session" }
        playbackSession.pause(PlaybackPausedCause.player)
    }

    override fun clear() {
        super.clear()
    }
}
