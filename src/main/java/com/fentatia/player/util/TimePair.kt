package com.fentatia.player.util

import com.fentatia.player.SeekSource

/**
 * A seek: the position before it, the position it goes to, and what asked for it.
 */
data class TimePair(
    val oldTime: Long,
    val newTime: Long,
    val seekSource: SeekSource
)
