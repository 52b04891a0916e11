/*
 * Acts as a function from CreationExtras to JumpButtonsViewModel, so it can serve as a view model
 * creation lambda, though the extras are ignored.
 */
package com.solrotix.disney.media.player.features.jump

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewmodel.CreationExtras
import com.solrotix.disney.media.player.features.ads.AdBreakViewModel
import com.solrotix.disney.media.player.features.seeking.SeekingViewModel
import com.solrotix.disney.media.player.features.timeline.TimelineViewModel
import com.solrotix.disney.media.player.viewmodel.DisneyMediaPlayerViewModel
import com.solrotix.disney.media.player.viewmodel.MediaPlayerViewModel

internal class JumpButtonsViewModelInitializer(
    private val mediaPlayerViewModel: MediaPlayerViewModel,
    private val dmpViewModel: DisneyMediaPlayerViewModel,
    private val seekingViewModel: SeekingViewModel,
    private val adBreakViewModel: AdBreakViewModel,
    private val timelineViewModel: TimelineViewModel
) : (CreationExtras) -> JumpButtonsViewModel {
    /**
     * Each call builds a new view model with a fresh SavedStateHandle and the default state, so
     * nothing carries over between calls and the buttons start gone with both sides disabled. The
     * flows come from mediaPlayerViewModel's properties and the sibling stores' live state, and
     * onSeek is bound to the timeline view model.
     */
    override fun invoke(extras: CreationExtras): JumpButtonsViewModel = JumpButtonsViewModel(
        savedStateHandle = SavedStateHandle(),
        initialState = JumpButtonsViewState(),
        playbackStateFlow = mediaPlayerViewModel.videoIdState,
        timelineFlow = mediaPlayerViewModel.contentState,
        sessionFlow = mediaPlayerViewModel.errorState,
        analyticsActionManager = dmpViewModel.analyticsActionManager,
        airingFlow = mediaPlayerViewModel.airingIdState,
        seekingFlow = seekingViewModel.store.getState(),
        adBreakFlow = adBreakViewModel.store.getState(),
        onSeek = timelineViewModel::onSeek,
        contentMutableFlow = mediaPlayerViewModel.selectedAiringState
    )
}
