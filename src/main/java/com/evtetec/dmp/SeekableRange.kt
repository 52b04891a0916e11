package com.evtetec.dmp

/**
 * Defines the start position and end position that is seekable within a given content
 * @property start The start of the seekable range.
 * @property end The end of the seekable range, or null when not known.
 */
data class SeekableRange(val start: Long, val end: Long?) {

    internal companion object {
        /**
         * Builds the seekable range from the supplied timeline and program info.
         */
        fun from(timelineInfo: TimelineInfo, programInfo: ProgramInfo?): SeekableRange {
            // Missing positions and offsets count as 0
            val windowPosition = timelineInfo.windowPosition ?: 0L
            // A timeline without a recording offset leaves the start governed by the other
            // positions.
            val recordingOffset = timelineInfo.recordingOffsetPositionMs ?: 0L
            val linearOffset = programInfo?.startPosition ?: 0L
            val sessionStartMs = timelineInfo.sessionStartMs ?: 0L
            // The range start is whichever of the four positions is largest, so with no program
            // info and no timeline values it is 0.
            return SeekableRange(
                com.google.common.primitives.Longs.max(windowPosition, recordingOffset, linearOffset, sessionStartMs),
                timelineInfo.duration)
        }
    }
}
