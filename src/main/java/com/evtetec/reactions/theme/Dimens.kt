/*
 * Groups the spacing and size values used by the theme, and each default can be overridden per
 * instance through the constructor.
 */
package com.evtetec.reactions.theme

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

data class Dimens(
    val extraSmall: Dp = 4.dp,
    val small: Dp = 8.dp,
    val medium: Dp = 12.dp,
    val large: Dp = 16.dp,
    val extraLarge: Dp = 20.dp,
    val dividerLine: Dp = 1.dp,
    val icon: Dp = 24.dp,
    val menuAction: Dp = 21.dp,
    val menuHeader: Dp = 40.dp
)
