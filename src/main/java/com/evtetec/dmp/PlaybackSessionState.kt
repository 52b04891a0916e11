/*
 * Session lifecycle states; isReleased compares only against Released.
 */
package com.evtetec.dmp

enum class PlaybackSessionState {
    Created,
    Preparing,
    Prepared,
    Starting,
    Playing,
    Paused,
    Rebuffering,
    Seeking,
    Complete,
    Released,
    Error
}
