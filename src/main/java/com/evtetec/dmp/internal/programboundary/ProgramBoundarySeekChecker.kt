/*
 * Decides whether a seek may go ahead and adjusts seek targets against the program schedule read
 * from the playback session. Seek targets and the playhead are timeline positions in millis, while
 * program bounds are in program date time, which is a timeline position plus the timeline's
 * zeroPositionProgramDateTime. Each query rebuilds the program list and picks the first program
 * whose range holds the playhead. Forward seeks are always allowed, and backward ones are checked
 * against that program's start and startover flag. Scrub targets are capped near the program end,
 * and StartOver jumps to the program start when allowed.
 */
package com.evtetec.dmp.internal.programboundary

import com.evtetec.dmp.PlaybackSession
import com.evtetec.dmp.SeekCause
import com.evtetec.dmp.TimelineInfo
import logcat.LogPriority
import logcat.logcat

/**
 * Keeps no state besides the session, so every call sees the session's current programs.
 */
class ProgramBoundarySeekChecker(
    private val playbackSession: PlaybackSession,
) {
    /**
     * Any target greater than the playhead returns true at once. An equal or earlier target needs
     * a program at the playhead, is refused before that program's start, and otherwise passes only
     * for startover programs or targets outside the program.
     */
    fun canSeek(
        timeline: TimelineInfo,
        to: Long,
    ): Boolean {
        val from = timeline.playheadPosition

        logcat(LogPriority.VERBOSE) { "canSeek from=$from to=$to" }

        if (!isForwardSeek(from, to)) {
            val currentProgramRelativeToPlayhead = getCurrentProgramRelativeToPlayhead(timeline)

            // With no program under the playhead, a backward or equal seek is refused.
            return if (currentProgramRelativeToPlayhead == null) {
                val playheadPositionInProgramDateTime = timeline.getPlayheadPositionInProgramDateTime()
                logcat(LogPriority.VERBOSE) {
                    "canSeek getCurrentProgramRelativeToPlayhead not found timeline.playheadPositionInProgramDateTime=${playheadPositionInProgramDateTime.toLocalTimeZone()} programs=$programs"
                }

                false
            } else {
                val programStartPosition = calculateProgramStartPosition(currentProgramRelativeToPlayhead, timeline)
                // Converts the target back to program date time so it can be compared with the
                // program bounds.
                val seekPositionInProgramDateTime = to + timeline.zeroPositionProgramDateTime
                val result: Boolean =
                    if (to < programStartPosition) {
                        false
                    } else if (currentProgramRelativeToPlayhead.allowStartover) {
                        true
                    } else {
                        // Bounds are inclusive here, so a target at exactly the program start or
                        // end counts as inside and is refused.
                        !isWithinProgram(seekPositionInProgramDateTime, currentProgramRelativeToPlayhead)
                    }

                logcat(LogPriority.VERBOSE) {
                    "canSeek " +
                        "result=$result " +
                        "programAtPlayhead=$currentProgramRelativeToPlayhead " +
                        "to=$to " +
                        "programStartPosition=$programStartPosition " +
                        "timeline.zeroPositionProgramDateTime=${timeline.zeroPositionProgramDateTime.toLocalTimeZone()} " +
                        "programStartPosition=$programStartPosition " +
                        "to < programStartPosition=${to < programStartPosition}"
                }

                result
            }
        } else {
            return true
        }
    }

    /**
     * Only Scrub and StartOver change the target; every other cause returns seekPosition
     * unchanged.
     */
    fun calculatePosition(
        cause: SeekCause,
        timeline: TimelineInfo,
        seekPosition: Long,
    ): Long =
        when (cause) {
            SeekCause.Scrub -> calculateScrubPosition(timeline = timeline, seekPosition = seekPosition)

            SeekCause.StartOver ->
                calculateStartOverPosition(
                    timeline = timeline,
                    fallbackPosition = seekPosition,
                )

            else -> seekPosition
        }

    private fun calculateScrubPosition(
        timeline: TimelineInfo,
        seekPosition: Long,
    ): Long {
        val calculatedSeekPosition: Long
        val currentProgramRelativeToPlayhead = getCurrentProgramRelativeToPlayhead(timeline)

        calculatedSeekPosition =
            if (currentProgramRelativeToPlayhead == null) {
                logcat(LogPriority.VERBOSE) { "calculateScrubPosition return seekPosition=$seekPosition program not found" }

                seekPosition
            } else {
                // Program end is in program date time; convert it to a timeline position before clamping
                val position =
                    currentProgramRelativeToPlayhead.scheduleEndMillis - timeline.zeroPositionProgramDateTime -
                        BOUNCE_BACK_FROM_END_MS

                // Clamps only from above, so a target before the program start passes through
                // unchanged. Example: end 10_000 and zero 1_000 give 9_000 - 5_000 = 4_000; a
                // target of 6_000 becomes 4_000, and 3_000 stays 3_000.
                val result =
                    if (seekPosition <= position) {
                        seekPosition
                    } else {
                        position
                    }

                logcat(LogPriority.VERBOSE) { "calculateScrubPosition seekPosition:$seekPosition return position: $result" }

                result
            }

        return calculatedSeekPosition
    }

    /**
     * The caller's seek position is returned when there is no program at the playhead or the
     * program does not allow startover.
     */
    private fun calculateStartOverPosition(
        timeline: TimelineInfo,
        fallbackPosition: Long,
    ): Long {
        val newProgramPosition: Long
        val currentProgramRelativeToPlayhead = getCurrentProgramRelativeToPlayhead(timeline)

        if (currentProgramRelativeToPlayhead == null) {
            val playheadPositionInProgramDateTime = timeline.getPlayheadPositionInProgramDateTime()
            logcat(LogPriority.VERBOSE) {
                "calculateStartOverPosition return fallbackPosition=$fallbackPosition " +
                    "program not found timeline.playheadPositionInProgramDateTime=" +
                    "${playheadPositionInProgramDateTime.toLocalTimeZone()} programs=$programs"
            }

            newProgramPosition = fallbackPosition
        } else if (currentProgramRelativeToPlayhead.allowStartover) {
            val programStartPosition = calculateProgramStartPosition(currentProgramRelativeToPlayhead, timeline)
            logcat(LogPriority.VERBOSE) { "calculateStartOverPosition return programStartPosition $programStartPosition" }

            newProgramPosition = programStartPosition
        } else {
            logcat(LogPriority.VERBOSE) { "calculateStartOverPosition return fallbackPosition=$fallbackPosition programAtPlayhead.allowStartover=false" }

            newProgramPosition = fallbackPosition
        }

        return newProgramPosition
    }

    /**
     * Position of the [program] start on the timeline, never before the timeline's zero position.
     */
    private fun calculateProgramStartPosition(
        program: ProgramInfoForSeekEnforcement,
        timeline: TimelineInfo,
    ): Long {
        // Example: a program start of 1_500 with zero 2_000 gives -500, which is raised to 0.
        var offset =
            program.scheduleStartMillis -
                timeline.zeroPositionProgramDateTime
        if (offset < 0) {
            offset = 0
        }

        return offset
    }

    /**
     * The first match in list order wins, so when back-to-back programs share a boundary instant,
     * the earlier-listed one is chosen.
     */
    private fun getCurrentProgramRelativeToPlayhead(timeline: TimelineInfo): ProgramInfoForSeekEnforcement? =
        findProgramAtTime(timeline.getPlayheadPositionInProgramDateTime())

    private fun findProgramAtTime(
        inProgramDateTime: Long,
    ): ProgramInfoForSeekEnforcement? = programs.find { isWithinProgram(inProgramDateTime, it) }

    /**
     * Rebuilt on every access with no caching, using the data source timeline's zero position and
     * not the timeline passed to the caller. A null duration gives a zero-length program whose end
     * equals its start. Example: startPosition 600, zero 1_000 and duration 300 give the range
     * 1_600 to 1_900.
     */
    private val programs: List<ProgramInfoForSeekEnforcement>
        get() {
            val dataSource = playbackSession.dataSource
            val zeroPositionProgramDateTime = dataSource.timeline.zeroPositionProgramDateTime

            return dataSource.programs.map { programInfo ->
                val startPositionInMillis: Long = programInfo.startPosition + zeroPositionProgramDateTime
                val endPositionInMillis: Long =
                    programInfo.startPosition + zeroPositionProgramDateTime + (programInfo.duration ?: 0L)

                ProgramInfoForSeekEnforcement(
                    scheduleStartMillis = startPositionInMillis,
                    scheduleEndMillis = endPositionInMillis,
                    allowStartover = programInfo.allowStartover,
                )
            }
        }

    private fun isWithinProgram(
        inProgramDateTime: Long,
        it: ProgramInfoForSeekEnforcement,
    ): Boolean {
        val startTime = it.scheduleStartMillis
        val endTime = it.scheduleEndMillis

        // Both ends are inclusive, so an instant exactly at the end still counts as inside.
        return inProgramDateTime <= endTime && startTime <= inProgramDateTime
    }

    /**
     * A target equal to the playhead is not forward, so canSeek checks it against the program
     * rules.
     */
    private fun isForwardSeek(
        from: Long,
        to: Long,
    ): Boolean = to > from

    companion object {
        /**
         * Number of millis before the program end where Scrub targets are capped.
         */
        const val BOUNCE_BACK_FROM_END_MS: Long = 5000
    }
}
