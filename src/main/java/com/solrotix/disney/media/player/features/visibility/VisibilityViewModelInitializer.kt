/*
 * Builds a VisibilityViewModel from a MediaPlayerViewModel's flows, starting hidden with a new,
 * empty SavedStateHandle.
 */
package com.solrotix.disney.media.player.features.visibility

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewmodel.CreationExtras
import com.solrotix.disney.media.player.viewmodel.MediaPlayerViewModel

class VisibilityViewModelInitializer(
    private val source: MediaPlayerViewModel
) : (CreationExtras) -> VisibilityViewModel {
    /**
     * The extras argument is not read; videoIdState, selectedAiringState and pauseEventState feed
     * the playback, content and session-error collectors.
     */
    override fun invoke(extras: CreationExtras): VisibilityViewModel =
        VisibilityViewModel(
            initialState = VisibilityViewState(),
            playbackStateFlow = source.videoIdState,
            savedStateHandle = SavedStateHandle(),
            contentFlow = source.selectedAiringState,
            sessionCreationErrors = source.pauseEventState
        )
}
