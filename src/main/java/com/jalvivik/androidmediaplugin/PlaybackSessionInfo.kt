package com.jalvivik.androidmediaplugin

/**
 * Passed to beforeStreamLoaded; initialAvailId is empty when playback starts outside an avail.
 */
interface PlaybackSessionInfo {
    val playbackSessionId: String
    val initialAvailId: String
}
