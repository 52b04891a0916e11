/*
 * Holds seekbar sizing: thumbSize defaults from PlayerDimens, while horizontalPadding must always
 * be passed explicitly.
 */
package com.solrotix.disney.media.player.ui.components.mediaseekbar.models

import androidx.compose.ui.unit.Dp
import com.solrotix.disney.media.player.ui.theme.PlayerDimens

data class MediaSeekbarDimens(
    val thumbSize: Dp = PlayerDimens.thumbSize,
    val horizontalPadding: Dp
)
