/*
 * An intent that, when run by the store, copies the current DebugState with playbackError replaced
 * by the captured ErrorInfo.
 */
package com.solrotix.disney.media.player.features.debug

import com.evtetec.dmp.ErrorInfo
import com.solrotix.mvi.IntentScope

class ErrorStateUpdate(
    private val errorInfo: ErrorInfo
) : suspend (IntentScope<*>) -> Unit {
    override suspend fun invoke(scope: IntentScope<*>) {
        scope.updateState<DebugState> {
            copy(playbackError = errorInfo)
        }
    }
}
