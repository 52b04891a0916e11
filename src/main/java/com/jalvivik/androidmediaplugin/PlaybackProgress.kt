/*
 * Reports a position and duration in milliseconds; AdBreak.started emits it.
 */
package com.jalvivik.androidmediaplugin

interface PlaybackProgress {
    val relativePositionMs: Long
    val relativeDurationMs: Long
}
