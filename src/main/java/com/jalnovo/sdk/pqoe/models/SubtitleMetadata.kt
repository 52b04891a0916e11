package com.jalnovo.sdk.pqoe.models

/**
 * The subtitle (timed text) state of playback. With subtitles hidden every track detail is null.
 */
data class SubtitleMetadata(
    val areSubtitlesVisible: Boolean,
    val isForced: Boolean?,
    val language: String?,
    val name: String?,
    val playlistTimedTextTrackType: TimedTextTrackType?,
)
