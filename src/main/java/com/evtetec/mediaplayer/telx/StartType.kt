/*
 * Lists the ways a playback can start, carried by MediaPlayerContext.
 */
package com.evtetec.mediaplayer.telx

enum class StartType {
    MANUAL_DIRECT,
    MANUAL_PLAYLIST_TAP,
    CONTINUOUS_PLAY
}
