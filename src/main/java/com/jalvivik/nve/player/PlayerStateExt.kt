/*
 * Maps a Player playback state constant to its name for logging; any other value gives "Unknown
 * state".
 */
package com.jalvivik.nve.player

import androidx.media3.common.Player

fun getPlayerStateString(playerState: Int): String {
    return when (playerState) {
        Player.STATE_BUFFERING -> "STATE_BUFFERING"
        Player.STATE_IDLE -> "STATE_IDLE"
        Player.STATE_READY -> "STATE_READY"
        Player.STATE_ENDED -> "STATE_ENDED"
        else -> "Unknown state"
    }
}
