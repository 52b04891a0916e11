package com.solrotix.feature.compose.theme

import androidx.compose.material.Colors
import androidx.compose.ui.graphics.Color

/**
 * Background of the player's error overlay: the shared overlay color, so the video behind it is
 * dimmed rather than hidden.
 */
val Colors.playerErrorBackground: Color
    get() = ThemeColors.overlayColor

/**
 * Background of the error overlay's button: the shared primary color.
 */
val Colors.playerErrorButtonBackground: Color
    get() = ThemeColors.primaryColor
