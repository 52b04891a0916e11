package com.solrotix.disney.media.player.ui.components.seekbar

import androidx.compose.ui.util.lerp
import androidx.lifecycle.e1

/**
 * The fraction from 0 to 1 at which [value] lies in this range, clamped to 0..1; an empty range
 * gives 0. For range 0..100, value 25 gives 0.25. The slider's own fraction (the minified e1.h that
 * the drag handler calls) does this.
 */
internal fun ClosedFloatingPointRange<Float>.valueFromFraction(value: Float): Float = e1.h(start, endInclusive, value)

/**
 * The pixel position of [value] on a track from [startPosition] to [endPosition]: its fraction of
 * this range, laid between the two. For range 0..100, value 25 and track 10..310 gives 85.
 */
internal fun ClosedFloatingPointRange<Float>.positionFromValue(
    startPosition: Float,
    endPosition: Float,
    value: Float,
): Float = lerp(startPosition, endPosition, valueFromFraction(value))
