/*
 * Copies the timeline's current position percentage into the progress state and its active
 * position percentage into the buffer state.
 */
package com.solrotix.disney.media.player.ui.components.mediaseekbar

import androidx.compose.runtime.MutableFloatState
import com.solrotix.disney.media.player.features.timeline.TimelineViewState

internal suspend fun SeekBarProgressEffect(
    timelineState: TimelineViewState,
    progressState: MutableFloatState,
    bufferState: MutableFloatState
) {
    progressState.floatValue = timelineState.currentPositionPercentage
    bufferState.floatValue = timelineState.activePositionPercentage
}
