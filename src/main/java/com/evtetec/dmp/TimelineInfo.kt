package com.evtetec.dmp

import androidx.media3.common.util.UnstableApi

/**
 * Provides information about the timeline data.
 */
public data class TimelineInfo(
    val type: TimelineType,
    val playheadPosition: Long,
    val zeroPositionProgramDateTime: Long,
    val windowPosition: Long?,
    val duration: Long?,
    val hasEnd: Boolean,
    val playheadIsLive: Boolean,
    @UnstableApi val recordingOffsetPositionMs: Long?,
    @UnstableApi val sessionStartMs: Long?,
    val bufferedDuration: Long = 0L
)
