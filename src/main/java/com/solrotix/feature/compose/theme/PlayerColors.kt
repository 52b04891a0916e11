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

/**
 * Scrim behind the player's ad badge while an ad is in progress: the shared overlay color, so the
 * badge stays readable over the video.
 */
val Colors.adBadgeScrim: Color
    get() = ThemeColors.overlayColor

/**
 * Background of the ad badge's label: the shared accent color.
 */
val Colors.adBadgeBackground: Color
    get() = ThemeColors.accentColor

/**
 * Text on the ad badge's label: black, for contrast with the light accent color behind it.
 */
val Colors.onAdBadgeBackground: Color
    get() = Color.Black
