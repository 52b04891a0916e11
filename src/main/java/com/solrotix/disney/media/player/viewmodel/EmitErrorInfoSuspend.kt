/*
 * Pushes player error info onto the player state's pause events.
 */
package com.solrotix.disney.media.player.viewmodel

import com.evtetec.dmp.ErrorInfo

private suspend fun DisneyMediaPlayerViewModel.emitErrorInfo(errorInfo: ErrorInfo) {
    playerState.pauseEvents.emit(errorInfo)
}
