/*
 * An intent that, when run by the store, copies the current DebugState with mediaError replaced by
 * the captured PlaybackError, keeping all other fields.
 */
package com.solrotix.disney.media.player.features.debug

import com.solrotix.media.init.error.PlaybackError
import com.solrotix.mvi.IntentScope

class MediaErrorStateUpdate(
    private val mediaError: PlaybackError
) : suspend (IntentScope<*>) -> Unit {
    override suspend fun invoke(scope: IntentScope<*>) {
        scope.updateState<DebugState> {
            copy(mediaError = mediaError)
        }
    }
}
