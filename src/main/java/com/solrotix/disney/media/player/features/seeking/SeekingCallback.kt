/*
 * Clears the view model's started flag and returns a state with seeking disallowed, whatever the
 * previous state was.
 */
package com.solrotix.disney.media.player.features.seeking

internal class SeekingCallback(private val seekingViewModel: SeekingViewModel) : (SeekingViewState) -> SeekingViewState {

    override operator fun invoke(oldState: SeekingViewState): SeekingViewState {
        seekingViewModel.playbackStarted = false
        return SeekingViewState(isSeekAllowed = false)
    }
}
