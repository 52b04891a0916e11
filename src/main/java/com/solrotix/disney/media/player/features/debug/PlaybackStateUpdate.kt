/*
 * An intent that stores the captured session state in DebugState and sets isConnected to true
 * whenever a playback state arrives.
 */
package com.solrotix.disney.media.player.features.debug

import com.evtetec.dmp.PlaybackSessionState
import com.solrotix.mvi.IntentScope

// Intent classes
class PlaybackStateUpdate(
    private val playbackState: PlaybackSessionState
) : suspend (IntentScope<*>) -> Unit {
    override suspend fun invoke(scope: IntentScope<*>) {
        // Inside copy the receiver is DebugState, so the label makes this name the intent's field
        // rather than the state's own playbackState.
        scope.updateState<DebugState> {
            copy(
                playbackState = this@PlaybackStateUpdate.playbackState,
                isConnected = true
            )
        }
    }
}
