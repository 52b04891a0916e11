package com.jalvivik.androidmediaplugin.data

/**
 * The timeline of one asset in a break: its duration and the playhead's position in it, in
 * milliseconds.
 */
interface BreakListener {

    val durationMs: Long

    val positionMs: Long

}
