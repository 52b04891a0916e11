/*
 * Immutable values for a debug overlay, with defaults that cover fields not yet known.
 */
package com.evtetec.dmp.internal

import com.evtetec.dmp.PlaybackSessionState

data class DebugOverlayParameters(
    val playerVersion: String = "",
    val playerState: PlaybackSessionState = PlaybackSessionState.Created,
    val errorInfo: String? = null,
    val hdcpLevel: String = "unknown"
)
