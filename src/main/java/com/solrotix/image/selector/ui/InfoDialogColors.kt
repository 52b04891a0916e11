/*
 * Holds the six colors of an info dialog: background, icon tint, title, message and button colors.
 */
package com.solrotix.image.selector.ui

import androidx.compose.ui.graphics.Color

internal data class InfoDialogColors(
    val backgroundColor: Color,
    val iconTint: Color,
    val titleColor: Color,
    val messageColor: Color,
    val buttonBackgroundColor: Color,
    val buttonContentColor: Color,
)
