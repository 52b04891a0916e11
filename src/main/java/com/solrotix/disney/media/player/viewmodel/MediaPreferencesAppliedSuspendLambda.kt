/*
 * Emits Unit, a signal carrying no data, on castEvents.
 */
package com.solrotix.disney.media.player.viewmodel

private suspend fun DisneyMediaPlayerViewModel.handleMediaPreferencesApplied() {
    this.playerState.castEvents.emit(Unit)
}
