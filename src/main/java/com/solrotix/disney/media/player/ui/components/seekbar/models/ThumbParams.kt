package com.solrotix.disney.media.player.ui.components.seekbar.models

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp

/**
 * Data class for the comprehensive parameters for the Seekbar thumb.
 *
 * @param offset: Offset for the thumb.
 * @param interactionSource: Interaction listener for the thumb.
 * @param colors: Colors for the thumb.
 * @param enabled: Flag marking the thumb as enabled or disabled.
 * @param thumbSize: Dimensions for the thumb.
 * @param seekbarDimension: Dimensions for the seekBar
 * @param shape: Shape of the thumb.
 * @param visible: Whether the thumb is visible.
 */
internal data class ThumbParams(
    val offset: Dp,
    val interactionSource: MutableInteractionSource,
    val colors: SeekbarColors,
    val enabled: Boolean,
    val thumbSize: Dp,
    val seekbarDimension: SeekbarDimensions,
    val shape: Shape,
    val visible: Boolean
)
