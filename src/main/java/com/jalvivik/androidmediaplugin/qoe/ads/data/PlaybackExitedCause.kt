/*
 * Lists the five ways a playback session can end.
 */
package com.jalvivik.androidmediaplugin.qoe.ads.data

public enum class PlaybackExitedCause {
    applicationExit, applicationBackground, user, playedToEnd, error
}
