package com.solrotix.analytics.tracker.nielsen.video.configuration

/**
 * The playhead reporting of one started play: [intervalManager] ticks the position to the SDK.
 */
class NielsenConfiguration internal constructor(
    internal val intervalManager: IntervalManager
)
