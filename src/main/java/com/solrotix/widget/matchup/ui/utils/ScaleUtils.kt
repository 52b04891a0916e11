/*
 * Multiplies layout and text sizes by a factor read from LocalScale.
 */
package com.solrotix.widget.matchup.ui.utils

import androidx.compose.runtime.Composable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/**
 * Defaults to 1, so sizes are unchanged unless a provider sets another factor.
 */
val LocalScale = staticCompositionLocalOf<Float> { 1f }

@Composable
fun scaleFloat(origin: Float): Float {
    val scale = LocalScale.current
    return origin * scale
}

@Composable
fun scaleTextUnit(origin: TextUnit): TextUnit {
    val baseSize = origin.value
    val scale = LocalScale.current
    // The result is always in sp whatever the unit of origin; for example, 14.sp at scale 1.2
    // gives 16.8.sp.
    return (scale * baseSize).sp
}
