/*
 * Turns player integer constants into upper-case labels: track types use the media library's own
 * names, and the four playback states get fixed names; any other state shows as "?" plus its
 * number.
 */
package com.fentatia.player.exo.framework

import androidx.media3.common.Player.STATE_BUFFERING
import androidx.media3.common.Player.STATE_ENDED
import androidx.media3.common.Player.STATE_IDLE
import androidx.media3.common.Player.STATE_READY
import androidx.media3.common.util.Util

import java.util.Locale

internal fun Int.toTrackTypeString(): String {
    return Util.getTrackTypeString(this).uppercase(Locale.ROOT)
}

internal fun Int.toStateString(): String {
    return when (this) {
        STATE_BUFFERING -> "BUFFERING"
        STATE_ENDED -> "ENDED"
        STATE_IDLE -> "IDLE"
        STATE_READY -> "READY"
        else -> "?$this"
    }
}
