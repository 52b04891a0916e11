package com.solrotix.disney.media.player.ui.components.mediaseekbar

import androidx.compose.runtime.Composable
import com.solrotix.disney.media.player.ui.components.mediaseekbar.models.MediaSeekbarUiState
import com.solrotix.disney.media.player.ui.components.seekbar.models.MarkersParams

// Markers slot that delegates rendering to the style held by the seek bar state.
internal fun MediaSeekBarContent(
    style: MediaSeekbarUiState
): @Composable (MarkersParams) -> Unit = { params ->
    style.style.Render(params)
}
