package com.fentatia.player.util

/**
 * data class for representing a `ScrollEvent`.
 */
data class ScrollEvent (
        val scrollXDirection: ScrollDirection,
        val scrollCumulativeX: Int,
        val scrollDeltaX: Int,
        val scrollVelocity: Float,
        val completed: Boolean = false)
