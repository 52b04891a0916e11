/*
 * Names the kind of seek passed to PlaybackListener.seekRequested.
 */
package com.jalvivik.androidmediaplugin

enum class SeekAction {
    StartOver,
    GoToLive,
    Scrub,
    Skip,
    PreSeek
}
