/*
 * Syncs the drag value from the seek bar state's secondary position, but only while no drag is in
 * progress.
 */
package com.solrotix.disney.media.player.ui.components.mediaseekbar

import androidx.compose.runtime.MutableState
import com.solrotix.disney.media.player.ui.components.mediaseekbar.models.MediaSeekbarUiState

internal suspend fun SeekBarDragEffect(
    style: MediaSeekbarUiState,
    isDragging: MutableState<Boolean>,
    dragValue: MutableState<Float?>
) {
    // Skipping this during a drag keeps the value being dragged from being overwritten.
    if (!isDragging.value) {
        dragValue.value = style.secondaryPositionPercentage
    }
}
