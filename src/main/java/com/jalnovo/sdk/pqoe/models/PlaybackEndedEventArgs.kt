/*
 * Reports the end of playback with its cause, metrics and context; error and errorDetail may be
 * null.
 */
package com.jalnovo.sdk.pqoe.models

data class PlaybackEndedEventArgs(val applicationContext: ApplicationContext, val cause: PlaybackEndedCause, val error: QoePlaybackError?, val errorDetail: String?, val playbackMetrics: PlaybackMetrics)
