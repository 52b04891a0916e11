/*
 * Replaces the seeking state with one carrying the given seek-allowed value, ignoring the previous
 * state.
 */
package com.solrotix.disney.media.player.features.seeking

internal class SeekAllowedReducer(
    private val seekAllowed: Boolean
) : (SeekingViewState) -> SeekingViewState {
    override operator fun invoke(oldSeekingViewState: SeekingViewState): SeekingViewState {
        return SeekingViewState(seekAllowed)
    }
}
