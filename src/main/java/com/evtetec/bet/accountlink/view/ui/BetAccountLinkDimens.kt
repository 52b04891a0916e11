/*
 * Fixed dp sizes for the bet account link card: spacing, padding, corner radii, logo and icon
 * sizes, and minimum button dimensions.
 */
package com.evtetec.bet.accountlink.view.ui

import androidx.compose.ui.unit.dp

object BetAccountLinkDimens {
    val ShadowElevation = 4.dp
    val ElementSpacing = 8.dp
    val SectionSpacing = 24.dp

    val CardPadding = 16.dp
    val CornerRadius = 12.dp

    val AppLogoSize = 48.dp
    val LinkIconWidth = 94.dp
    val LinkIconHeight = 30.dp

    val ButtonMinWidth = 240.dp
    val ButtonMinHeight = 32.dp
    val PillCornerRadius = 100.dp
}
