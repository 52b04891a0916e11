/*
 * Separates main video playback from pre-roll and mid-roll ad playback.
 */
package com.solrotix.analytics.tracker.nielsen.video.model

enum class PlaybackKind {
    VIDEO,
    PRE_ROLL_AD,
    MID_ROLL_AD
}
