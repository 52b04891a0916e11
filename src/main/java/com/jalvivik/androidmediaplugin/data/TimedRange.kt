/*
 * Pair of a duration and a position, the same shape as BreakListener.
 */
package com.jalvivik.androidmediaplugin.data

interface TimedRange {

    val durationMs: Long

    val positionMs: Long

}
