package com.fentatia.player.util

import com.fentatia.player.SeekSource

/**
 * A seek: the position before it, the position it goes to, and what asked for it.
 */
data class TimePair(
    val oldTime: Long,
    val newTime: Long,
    val seekSource: SeekSource
) {
    /**
     * How far the seek moves: positive forward, negative backward, 0 for a seek to the same place.
     */
    val deltaTime: Long
        get() = newTime - oldTime
}
