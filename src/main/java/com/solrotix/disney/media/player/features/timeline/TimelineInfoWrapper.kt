package com.solrotix.disney.media.player.features.timeline

import com.braze.requests.framework.n
import com.braze.triggers.managers.l0
import com.braze.triggers.managers.m0
import com.evtetec.dmp.ProgramInfo
import com.evtetec.dmp.TimelineInfo
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

class TimelineInfoWrapper(
    val timelineInfo: TimelineInfo,
    val programInfo: ProgramInfo?
) {
    // Values derived from the timeline, computed on first access.
    val adjustedInfo: Lazy<Any?> = lazy(l0(this, 1))

    val durationInfo: Lazy<Any?> = lazy(n(this, 3))

    val offsetInfo: Lazy<Any?> = lazy(m0(this, 2))

    /**
     * Reading any of these getters forces adjustedInfo. The cast throws if the lazy yields
     * anything other than AdjustedTimelineInfo.
     */
    val adjustedDurationMs: Duration
        get() = adjustedTimelineInfo.adjustedDurationMs.toDuration(DurationUnit.MILLISECONDS)

    val adjustedTimelineInfo: AdjustedTimelineInfo
        get() = adjustedInfo.value as AdjustedTimelineInfo

    val playheadPositionMs: Duration
        get() = adjustedTimelineInfo.playheadPositionMs.toDuration(DurationUnit.MILLISECONDS)

    /**
     * All fields are in milliseconds; the getters convert two of them into Duration values.
     */
    data class AdjustedTimelineInfo(
        val playheadPositionMs: Long,
        val maxPlayheadPositionMs: Long,
        val adjustedOffsetMs: Long,
        val adjustedDurationMs: Long,
        val adjustedStartTimeMs: Long,
        val resumePlayheadPositionMs: Long
    )
}
