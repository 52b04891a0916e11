package com.evtetec.dmp.sequential

import com.evtetec.dmp.PositionType

/**
 * Configuration for asset preloading.
 *
 * Specifies how to preload an asset, including:
 * - Where to start preloading ([PositionType])
 * - How much to preload (in milliseconds)
 *
 * @property positionType Starting position for preloading. Default is [PositionType.Start].
 * @property preloadDurationMs Amount to preload in milliseconds.
 */
data class PreloadInfo(
    val positionType: PositionType = PositionType.Start,
    val preloadDurationMs: Long
)
