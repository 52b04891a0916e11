/*
 * Fixed dp defaults that ThumbnailPopUpDimens uses for the sizes callers usually leave unset.
 */
package com.solrotix.disney.media.player.ui.components.thumbnail.models

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

internal object ThumbnailPopUpDefaults {
    val verticalSpacing = 12.dp
    val thumbRadius = 10.dp
    val contentVerticalPadding = 4.dp
    val minWidth: Dp = 64.dp
}
