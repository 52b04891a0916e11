/*
 * Emits a new playback session state onto the player state's video ID state.
 */
package com.solrotix.disney.media.player.viewmodel

import com.evtetec.dmp.PlaybackSessionState

private suspend fun DisneyMediaPlayerViewModel.publishState(newState: PlaybackSessionState) {
    playerState.videoIdState.emit(newState)
}
