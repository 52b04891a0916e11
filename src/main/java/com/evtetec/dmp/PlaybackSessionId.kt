package com.evtetec.dmp

import java.util.UUID

/**
 * Opaque playback session identifier.
 */
data class PlaybackSessionId(val id: String = UUID.randomUUID().toString()) {
    /**
     * Returns the raw id with no class name or wrapper, so the value can be used directly wherever
     * a plain string is expected.
     */
    override fun toString(): String = id
}
