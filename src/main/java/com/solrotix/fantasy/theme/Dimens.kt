/*
 * Default sizes for the animated loaders, read through a composition local.
 */
package com.solrotix.fantasy.theme

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

data class Dimens(
    val fantasyAnimatedLoaderSize: Dp = 120.dp,
    val fantasyPlayerAnimatedLoaderSize: Dp = 46.dp
)
