package com.solrotix.disney.media.player.features.jump

import com.solrotix.mvi.MviViewModel2

/**
 * Re-reads the jump bounds whenever the playback state changes, so the buttons turn off when
 * playback stops and back on from the latest timeline when it resumes.
 */
internal class JumpPlayerStateObserver(private val viewModel: JumpButtonsViewModel) {

    suspend fun collect(store: MviViewModel2<JumpButtonsViewState>) {
        viewModel.playbackStateFlow.collect { playbackState ->
            store.updateState { withJumpBounds(viewModel.timelineFlow.value, playbackState) }
        }
    }
}
