/*
 * Lowercase track kinds, whose names are exactly video, audio and subtitle.
 */
package com.jalvivik.androidmediaplugin.data

enum class TrackType {
    video,
    audio,
    subtitle
}
