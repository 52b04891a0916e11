package com.solrotix.disney.media.player.features.loading

// Replaces the loading state, keeping the view model's current playback URL.
internal class LoadingStateReducer(
    private val showLoading: Boolean,
    private val viewModel: LoadingViewModel,
    private val retry: Boolean,
) : (LoadingViewState) -> LoadingViewState {
    /**
     * The previous state is ignored; the URL is read from the view model when the reducer runs,
     * not when it was built.
     */
    override fun invoke(state: LoadingViewState): LoadingViewState {
        return LoadingViewState(loading = showLoading, contentId = viewModel.playbackUrl, hasError = retry)
    }
}
