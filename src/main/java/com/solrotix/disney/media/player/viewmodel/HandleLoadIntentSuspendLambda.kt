/*
 * Emits null on seekEvents, suspending as long as emit does.
 */
package com.solrotix.disney.media.player.viewmodel

private suspend fun DisneyMediaPlayerViewModel.handleLoadIntent() {
    this.playerState.seekEvents.emit(null)
}
