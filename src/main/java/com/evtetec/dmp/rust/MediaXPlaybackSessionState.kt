/*
 * Lists the states a playback session can report, from creation through completion, release or
 * error.
 */
package com.evtetec.dmp.rust

enum class MediaXPlaybackSessionState {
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
