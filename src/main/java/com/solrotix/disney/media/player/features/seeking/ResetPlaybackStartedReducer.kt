/*
 * Clears the view model's started flag and returns a state with seeking disallowed, ignoring the
 * previous state.
 */
package com.solrotix.disney.media.player.features.seeking

internal class ResetPlaybackStartedReducer(
    private val seekingViewModel: SeekingViewModel
) : (SeekingViewState) -> SeekingViewState {
    override operator fun invoke(oldSeekingViewState: SeekingViewState): SeekingViewState {
        seekingViewModel.playbackStarted = false
        return SeekingViewState(isSeekAllowed = false)
    }
}
