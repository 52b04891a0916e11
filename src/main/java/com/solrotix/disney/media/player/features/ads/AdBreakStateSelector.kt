package com.solrotix.disney.media.player.features.ads

/**
 * Reducer that discards the given state and yields the view model's view state.
 */
internal class AdBreakStateSelector(private val viewModel: AdBreakViewModel) : (AdBreakViewState) -> AdBreakViewState {
    override fun invoke(state: AdBreakViewState): AdBreakViewState {
        return viewModel.viewState
    }
}
