/*
 * Resume event payload with its cause, a metrics snapshot and a loop count that may be null.
 */
package com.jalnovo.sdk.pqoe.models

data class PlaybackResumedEventArgs(
    val cause: PlaybackResumedCause,
    val playbackMetrics: PlaybackMetrics,
    val loopCount: Int?,
)
