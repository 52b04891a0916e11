/*
 * Returns a copy of the view state in which the loading, live, messaging, seekbar, live-edge and
 * key-play flags are false. The bug text, header controls and messaging UI states become null, and
 * every other field keeps its value.
 */
package com.solrotix.disney.media.player.viewmodel

class ResetStateReducer() : (DisneyMediaPlayerViewState) -> DisneyMediaPlayerViewState {
    override fun invoke(state: DisneyMediaPlayerViewState): DisneyMediaPlayerViewState =
        state.copy(
            isInitialContentLoading = false,
            isLiveContent = false,
            showMessaging = false,
            bugLayoutText = null,
            headerControlsUiState = null,
            messagingUiState = null,
            showSeekbar = false,
            isAtLiveEdge = false,
            showKeyPlay = false,
        )
}
