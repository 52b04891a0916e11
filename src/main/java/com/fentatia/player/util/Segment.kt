/*
 * A time span, start and duration in milliseconds, flagged as gap.
 */
package com.fentatia.player.util

data class Segment(val startTimeMs: Long,
                   val durationMs : Long,
                   val isGap: Boolean)
