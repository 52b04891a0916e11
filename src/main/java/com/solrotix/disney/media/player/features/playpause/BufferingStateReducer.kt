/*
 * Replaces any incoming button state with BUFFERING and ignores what it was given.
 */
package com.solrotix.disney.media.player.features.playpause

internal class BufferingStateReducer : (PlayPauseButtonViewState) -> PlayPauseButtonViewState {
    override fun invoke(state: PlayPauseButtonViewState): PlayPauseButtonViewState {
        return PlayPauseButtonViewState(PlayPauseState.BUFFERING)
    }
}
