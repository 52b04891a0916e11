/*
 * Six player states, declared in order from INITIALIZED to ENDED.
 */
package com.solrotix.analytics.tracker.nielsen.video.model

enum class PlayerState {
    INITIALIZED,
    STARTED,
    PLAYING,
    PAUSED,
    STOPPED,
    ENDED
}
