package com.solrotix.disney.media.player.ui.components.playercontrols.models

import com.solrotix.disney.media.player.ui.components.mediaseekbar.models.MediaSeekbarUiState

/**
 * UI state for the player footer: the secondary actions row (restart, play next, go live,
 * live indicator) and the media seekbar.
 */
data class PlayerFooterControlsUiState(
    val isRestartAvailable: Boolean = false,
    val isYouAreLiveAvailable: Boolean = false,
    val isGoLiveAvailable: Boolean = false,
    val isPlayNextAvailable: Boolean = false,
    val isRestartEnabled: Boolean = false,
    val isGoLiveEnabled: Boolean = false,
    val isPlayNextEnabled: Boolean = false,
    val mediaSeekbarUIState: MediaSeekbarUiState = MediaSeekbarUiState(),
)
