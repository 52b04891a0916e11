package com.evtetec.dmp.rust

/**
 * @param `type` Represents the type of timeline.
 * @param playheadPosition Represents the current position of the playhead.
 * @param zeroPositionProgramDateTime Represents the program date time of position 0.
 * @param windowPosition Represents the current position of the playhead relative to the window, or null if not available.
 * @param duration Represents the duration of the timeline, or null if not available.
 * @param hasEnd Represents whether the timeline has an end.
 * @param playheadIsLive Represents whether the playhead is currently live.
 */
data class MediaXTimelineInfo(
    val `type`: MediaXTimelineType,
    val playheadPosition: Long,
    val zeroPositionProgramDateTime: Long,
    val windowPosition: Long?,
    val duration: Long?,
    val hasEnd: Boolean,
    val playheadIsLive: Boolean
)
