/*
 * Immutable button state; a default instance starts at NONE.
 */
package com.solrotix.disney.media.player.features.playpause

data class PlayPauseButtonViewState(
    val state: PlayPauseState = PlayPauseState.NONE
)
