package com.solrotix.disney.media.player.ui.components.seekbar

import androidx.compose.ui.util.lerp

/**
 * The fraction from 0 to 1 at which [value] lies in this range, clamped to 0..1; an empty range
 * gives 0. For range 0..100, value 25 gives 0.25.
 */
internal fun ClosedFloatingPointRange<Float>.valueFromFraction(value: Float): Float {
    val span = endInclusive - start
    val fraction = if (span == 0f) 0f else (value - start) / span
    return fraction.coerceIn(0f, 1f)
}

/**
 * The pixel position of [value] on a track from [startPosition] to [endPosition]: its fraction of
 * this range, laid between the two. For range 0..100, value 25 and track 10..310 gives 85.
 */
internal fun ClosedFloatingPointRange<Float>.positionFromValue(
    startPosition: Float,
    endPosition: Float,
    value: Float,
): Float = lerp(startPosition, endPosition, valueFromFraction(value))
