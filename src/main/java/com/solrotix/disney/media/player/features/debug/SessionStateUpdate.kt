/*
 * An intent that refreshes DebugState.playbackSessionState from the current session provider.
 */
package com.solrotix.disney.media.player.features.debug

import com.solrotix.media.init.PlaybackSessionControl
import com.solrotix.mvi.IntentScope

class SessionStateUpdate(
    private val sessionProvider: PlaybackSessionControl?
) : suspend (IntentScope<*>) -> Unit {
    override suspend fun invoke(scope: IntentScope<*>) {
        // Fetched before the state update, outside its lambda; a null provider stores null.
        val pss = sessionProvider?.fetchSessionInfo()
        scope.updateState<DebugState> {
            copy(playbackSessionState = pss)
        }
    }
}
