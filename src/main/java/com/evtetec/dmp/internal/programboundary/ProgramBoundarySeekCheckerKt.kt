/*
 * Converts the playhead's timeline position to program date time by adding the timeline's
 * zero-position program date time.
 */
@file:JvmName("ProgramBoundarySeekCheckerKt")

package com.evtetec.dmp.internal.programboundary

import com.evtetec.dmp.TimelineInfo

internal fun TimelineInfo.getPlayheadPositionInProgramDateTime(): Long {
    val inProgramDateTime =
        this.zeroPositionProgramDateTime +
            this.playheadPosition

    return inProgramDateTime
}
