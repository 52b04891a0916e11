package com.jalnovo.sdk.pqoe.models

/**
 * The environment the playback is viewed in changed; viewingEnvironment names the new one.
 */
data class ViewingEnvironmentChangedEventArgs(
    val playbackMetrics: PlaybackMetrics,
    val viewingEnvironment: String?,
)
