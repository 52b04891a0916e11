/*
 * Describes one buffering episode with two flags and an optional BufferType.
 */
package com.fentatia.player.delegates.buffer

import com.jalnovo.sdk.media.qoe.BufferType

public data class BufferEvent(
    public val isPlaying: Boolean,
    public val isDiscontinuityInduced: Boolean,
    public val bufferType: BufferType? = null
) {

    /**
     * Always the negation of isDiscontinuityInduced. It is declared in the body, so equals,
     * hashCode, copy and toString ignore it.
     */
    public val isConnectionInduced: Boolean

    init {
        this.isConnectionInduced = !isDiscontinuityInduced
    }
}
