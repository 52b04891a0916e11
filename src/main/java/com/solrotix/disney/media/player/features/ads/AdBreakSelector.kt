/*
 * Reducer that ignores the current state and returns the view model's view state.
 */
package com.solrotix.disney.media.player.features.ads

internal class AdBreakSelector(
    private val viewModel: AdBreakViewModel,
) : (AdBreakViewState) -> AdBreakViewState {
    override fun invoke(state: AdBreakViewState): AdBreakViewState {
        return viewModel.viewState
    }
}
