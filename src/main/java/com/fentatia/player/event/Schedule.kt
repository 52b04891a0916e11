package com.fentatia.player.event

/**
 * When the up-next view shows: from startTimeMs for durationMs. A schedule without a start time
 * clears the previous one.
 */
data class Schedule @JvmOverloads constructor(
    val startTimeMs: Long? = null,
    val durationMs: Long? = null
)
