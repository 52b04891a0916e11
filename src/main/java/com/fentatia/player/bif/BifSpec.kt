package com.fentatia.player.bif

/**
 * A BIF file of trick-play thumbnails: where it lies, the time span it covers and the size of its
 * thumbnails. An empty filename stands for no file.
 */
data class BifSpec(
    val filename: String,
    val startTimeMs: Int,
    val endTimeMs: Int,
    val width: Int,
    val height: Int
)
