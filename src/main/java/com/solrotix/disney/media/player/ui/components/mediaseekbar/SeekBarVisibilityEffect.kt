package com.solrotix.disney.media.player.ui.components.mediaseekbar

import androidx.compose.runtime.MutableState

/**
 * Each run resets the shared visibility flag to false.
 */
internal suspend fun SeekBarVisibilityEffect(visibility: MutableState<Boolean>) {
    visibility.value = false
}
