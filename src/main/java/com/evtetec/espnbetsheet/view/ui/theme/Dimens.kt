package com.evtetec.espnbetsheet.view.ui.theme

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** Design-system spacing and text size tokens. */
data class Dimens(
    val extraSmall: Dp = 4.dp,
    val small: Dp = 8.dp,
    val medium: Dp = 12.dp,
    val large: Dp = 16.dp,
    val extraLarge: Dp = 20.dp,
    val dividerLine: Dp = 1.dp,
    val icon: Dp = 24.dp,
    val menuAction: Dp = 21.dp,
    val menuHeader: Dp = 40.dp,
    val gutter: Dp = 32.dp,
    val headerWidth: Dp = 40.dp,
    val imageHeight: Dp = 50.dp,
    val roundedCorner: Dp = 100.dp,
    val maxImageWidth:Float = 0.6f,
    val smallFontSize: TextUnit = 10.sp,
    val mediumFontSize: TextUnit = 12.sp,
    val smallLineHeight: TextUnit = 12.sp,
    val mediumLineHeight: TextUnit = 16.sp
)
