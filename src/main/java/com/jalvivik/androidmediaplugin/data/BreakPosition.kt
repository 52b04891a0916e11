/*
 * Where a break sits in playback: preroll, postroll or midroll.
 */
package com.jalvivik.androidmediaplugin.data

enum class BreakPosition {
    Preroll,
    Postroll,
    Midroll
}
