/*
 * Groups the pop-up sizes. Only thumbnailHeight and contentHorizontalPadding have no default.
 * Unless width is passed, it follows height at 16:9, so a height of 90.dp gives a width of 160.dp.
 * The 9f keeps the ratio a float, because the integer division 16 / 9 would give 1.
 */
package com.solrotix.disney.media.player.ui.components.thumbnail.models

import androidx.compose.ui.unit.Dp

internal data class ThumbnailPopUpDimens(
    val verticalSpacing: Dp = ThumbnailPopUpDefaults.verticalSpacing,
    val thumbRadius: Dp = ThumbnailPopUpDefaults.thumbRadius,
    val thumbnailHeight: Dp,
    val thumbnailWidth: Dp = thumbnailHeight * (16 / 9f),
    val contentHorizontalPadding: Dp,
    val contentVerticalPadding: Dp = ThumbnailPopUpDefaults.contentVerticalPadding,
    val minWidth: Dp = ThumbnailPopUpDefaults.minWidth,
)
