/*
 * Maps a value to a five-wide bucket on its absolute value: 12 gives (10,15), 10 gives (10,15), 3
 * or 0 gives (0,5), and -12 gives (10,15).
 */
package com.solrotix.analytics.tracker.adobe.formatter

import kotlin.math.abs
import kotlin.math.ceil
import kotlin.math.floor

fun bucketBounds(value: Double): Pair<Double, Double> {
    val div = value / 5.0
    val lower = floor(abs(div)) * 5.0
    val upper = ceil(abs(div)) * 5.0
    val resolvedLower = lower
    val resolvedUpper = if (lower == 0.0) 5.0 else upper
    return if (resolvedLower == resolvedUpper) resolvedLower to resolvedLower + 5.0
    else resolvedLower to resolvedUpper
}
