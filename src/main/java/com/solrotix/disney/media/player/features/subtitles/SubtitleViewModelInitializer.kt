/*
 * A factory function from CreationExtras to SubtitleViewModel that wires the player's flows and
 * the settings into a new subtitle view model. It ignores the extras argument.
 */
package com.solrotix.disney.media.player.features.subtitles

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewmodel.CreationExtras
import com.solrotix.disney.media.player.viewmodel.DisneyMediaPlayerViewModel
import com.solrotix.disney.media.player.viewmodel.MediaPlayerViewModel

class SubtitleViewModelInitializer(
    val playerViewModel: MediaPlayerViewModel,
    val subtitleSettings: SubtitleSettings,
    val playbackRepository: DisneyMediaPlayerViewModel
) : (CreationExtras) -> SubtitleViewModel {
    /**
     * Each call builds a fresh instance with an empty SavedStateHandle, so no earlier saved state is carried
     * over.
     */
    override fun invoke(extras: CreationExtras): SubtitleViewModel {
        // The flow property names do not match the parameter names. This mapping alone decides the
        // wiring: seekEventState feeds cue events, playerEventState feeds break events, errorState
        // is the session and videoIdState is the playback state.
        return SubtitleViewModel(
            initialState = SubtitleViewState(),
            cueEventFlow = playerViewModel.seekEventState,
            breakEventFlow = playerViewModel.playerEventState,
            sessionFlow = playerViewModel.errorState,
            savedStateHandle = SavedStateHandle(),
            captioningManager = subtitleSettings.captioningManager,
            preferredSubtitleLanguageSelector = subtitleSettings.subtitlePreferenceSelector,
            analyticsActionManager = playbackRepository.analyticsActionManager,
            playbackState = playerViewModel.videoIdState
        )
    }
}
