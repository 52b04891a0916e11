package com.jalvivik.androidmediaplugin.data

/**
 * Has no members, so any class can implement it without adding behaviour.
 */
interface PlaybackMarker {
}
