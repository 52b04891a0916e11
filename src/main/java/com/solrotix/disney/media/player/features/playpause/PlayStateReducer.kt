/*
 * Sets the button to PLAY and discards whatever state it receives.
 */
package com.solrotix.disney.media.player.features.playpause

internal class PlayStateReducer : (PlayPauseButtonViewState) -> PlayPauseButtonViewState {
    override fun invoke(state: PlayPauseButtonViewState): PlayPauseButtonViewState {
        return PlayPauseButtonViewState(PlayPauseState.PLAY)
    }
}
