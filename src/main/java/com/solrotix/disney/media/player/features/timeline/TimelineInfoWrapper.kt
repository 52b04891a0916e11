package com.solrotix.disney.media.player.features.timeline

import com.evtetec.dmp.ProgramInfo
import com.evtetec.dmp.TimelineInfo
import com.evtetec.dmp.TimelineType
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

class TimelineInfoWrapper(
    val timelineInfo: TimelineInfo,
    val programInfo: ProgramInfo?
) {
    // Values derived from the timeline, computed on first access.
    val adjustedInfo: Lazy<Any?> = lazy {
        val type = timelineInfo.type
        if (type == TimelineType.LiveSlide) {
            // Clamp the sliding window to the current program's bounds, relative to its start.
            // A missing window position counts as 0, and a missing duration as 1, which avoids a
            // zero-length span.
            val windowPosition = timelineInfo.windowPosition ?: 0L
            val duration = timelineInfo.duration ?: 1L
            val startPosition = programInfo?.startPosition ?: 0L
            // Program end is its start plus its duration; with no program the span is [0, 1).
            val programEnd = (programInfo?.duration ?: 1L) + startPosition
            // The window start never falls before the program start. For example, window 50 with
            // start 100 gives 100, which is 0 once made relative.
            val windowStart = maxOf(windowPosition, startPosition)
            // For example, playhead 130, start 100, duration 60 and timeline duration 500 give
            // playhead 30, end min(500,160)-100=60 and program length 60.
            return@lazy AdjustedTimelineInfo(
                timelineInfo.playheadPosition - startPosition,
                minOf(duration, programEnd) - startPosition,
                startPosition,
                programEnd - startPosition,
                windowStart - startPosition,
                timelineInfo.playheadPosition
            )
        }
        // Types that are neither LiveSlide nor LiveComplete keep their raw positions and use the
        // lazily computed offset as their length.
        if (type != TimelineType.LiveComplete) {
            return@lazy AdjustedTimelineInfo(
                timelineInfo.playheadPosition,
                (offsetInfo.value as Number).toLong(),
                0L,
                (offsetInfo.value as Number).toLong(),
                0L,
                timelineInfo.playheadPosition
            )
        }
        val programDuration = programInfo?.duration ?: 1L
        val startPosition = programInfo?.startPosition ?: 0L
        // Keeps the playhead within [0, program duration]; for example, 250-100 with duration 120
        // gives 120. The timeline end is clamped to the same range, so both values stay inside
        // the program.
        AdjustedTimelineInfo(
            (timelineInfo.playheadPosition - startPosition).coerceIn(0L..programDuration),
            ((timelineInfo.duration ?: 1L) - startPosition).coerceIn(0L..programDuration),
            startPosition,
            programDuration,
            0L,
            timelineInfo.playheadPosition
        )
    }

    // True only for the two live timeline types; every other type yields false.
    val durationInfo: Lazy<Any?> = lazy {
        timelineInfo.type == TimelineType.LiveComplete || timelineInfo.type == TimelineType.LiveSlide
    }

    // A missing duration becomes 1 rather than 0 or null.
    val offsetInfo: Lazy<Any?> = lazy { timelineInfo.duration ?: 1L }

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
