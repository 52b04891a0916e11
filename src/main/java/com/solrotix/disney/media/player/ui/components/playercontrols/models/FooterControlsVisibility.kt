package com.solrotix.disney.media.player.ui.components.playercontrols.models

/** True when at least one footer control is available to show. */
internal fun PlayerFooterControlsUiState.hasAvailableControls(): Boolean =
    isRestartAvailable ||
        isGoLiveAvailable ||
        isPlayNextAvailable ||
        isYouAreLiveAvailable
