/*
 * Immutable timeline state that intents replace through copy. Every field defaults to null, zero
 * or false, so a default instance is a valid starting state before any playback data arrives.
 */
package com.solrotix.disney.media.player.features.timeline

import androidx.compose.ui.graphics.ImageBitmap
import kotlin.time.Duration

data class TimelineViewState(
    val elapsedTimestamp: String? = null,
    val remainingTimestamp: String? = null,
    val thumbnailBitmap: ImageBitmap? = null,
    val oldSeekPosition: Duration? = null,
    val currentSeekPosition: Duration? = null,
    val isScrubbing: Boolean = false,
    val activePositionPercentage: Float = 0f,
    val currentPositionPercentage: Float = 0f,
)
