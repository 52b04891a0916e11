/*
 * Forwards a session profile event to the player state's retryEvents flow, suspending as emit
 * does.
 */
package com.solrotix.disney.media.player.viewmodel

import com.evtetec.dmp.PlaybackSessionEvent

private suspend fun DisneyMediaPlayerViewModel.handleProfileEvents(event: PlaybackSessionEvent.ProfileEvent) {
    this.playerState.retryEvents.emit(event)
}
