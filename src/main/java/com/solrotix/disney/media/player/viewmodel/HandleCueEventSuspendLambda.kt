/*
 * Forwards a session cue event to the player state's seekEvents flow unchanged.
 */
package com.solrotix.disney.media.player.viewmodel

import com.evtetec.dmp.PlaybackSessionEvent

private suspend fun DisneyMediaPlayerViewModel.handleCueEvent(event: PlaybackSessionEvent.CueEvent) {
    this.playerState.seekEvents.emit(event)
}
